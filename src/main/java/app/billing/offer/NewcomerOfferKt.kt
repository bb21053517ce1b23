/*
 * Works out the newcomer offer's state from two ISO date-time strings in the session user's flags
 * map, newcomer_offer_start and newcomer_offer_end. isNewcomerOfferActive decides whether the
 * offer applies, offerEndTime turns the end flag into epoch milliseconds, and remainingOfferTime
 * combines both with the current clock.
 */
package app.billing.offer

import app.di.AppComponent
import holder.ComponentHolder as ViewUtils
import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * Returns 0 when the user and flags exist but the end key is absent; otherwise parses the end
 * string, offset included, into epoch milliseconds.
 */
val offerEndTime: Long
    get() {
        val user = (ViewUtils.appComponent as AppComponent).componentGraph.session.user

        val condition = user != null && user.flags != null && !user.flags.containsKey("newcomer_offer_end")
        if (condition) {
            return 0
        }

        val end = user?.flags?.get("newcomer_offer_end") as String
        return Date.from(Instant.from(OffsetDateTime.parse(end, DateTimeFormatter.ISO_DATE_TIME))).time
    }

val remainingOfferTime: Long
    get() {
        if (isNewcomerOfferActive) {
            val endTime = offerEndTime
            // Example: an end of 10,000 ms with now at 4,000 ms returns 6,000, while an end before
            // now returns 0.
            val isExpired = endTime > 0 && endTime < Date.from(Instant.now()).time
            if (!isExpired) {
                return offerEndTime - Date.from(Instant.now()).time
            }
        }

        return 0
    }

val isNewcomerOfferActive: Boolean
    get() {
        val user = (ViewUtils.appComponent as AppComponent).componentGraph.session.user

        if (user != null && user.isPremium) {
            return false
        }

        val condition =
            user == null || (user.flags != null && !user.flags.containsKey("newcomer_offer_start"))
        if (condition) {
            return false
        }

        val start = user?.flags?.get("newcomer_offer_start")
        val end = user?.flags?.get("newcomer_offer_end")
        val today = Date()

        // Both flags must be present, but only the end date is compared with now, so the start
        // value itself is never parsed.
        if (start != null && end != null) {
            val endDate =
                Date.from(Instant.from(OffsetDateTime.parse(end as String, DateTimeFormatter.ISO_DATE_TIME)))
            return endDate.after(today)
        }

        return false
    }
