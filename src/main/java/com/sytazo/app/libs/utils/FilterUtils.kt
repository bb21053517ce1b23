/*
 * Turns date filter keys into start and end `Date` bounds. It also reports which criteria of a
 * `FilterEvent` differ from their defaults, as a count, an analytics `Bundle` or a map. All three
 * reports test the same five conditions, so they must change together.
 */
package com.sytazo.app.libs.utils

import android.os.Bundle
import com.sytazo.app.models.filter.FilterEvent
import interests.InterestResources
import org.json.JSONException
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters
import java.util.Date

object FilterUtils {
    /**
     * Start bound: "all" and unknown keys give null. "today" and "week" use the current instant.
     * The other keys take a local calendar day from the system zone and convert its midnight as if
     * it were UTC.
     */
    fun dateFromDateFilter(date: String): Date?{
        return when(date){
            "all" -> null
            "today" -> Date.from(Instant.now())
            "tomorrow" -> Date.from(LocalDate.now().plusDays(1L).atStartOfDay().toInstant(ZoneOffset.UTC))
            "week" -> Date.from(Instant.now())
            "week-end" ->{
                val today = LocalDate.now()
                // On a weekend the bound is today. Otherwise it is this Friday, or today if it is
                // Friday; for example, a Wednesday gives the same week's Friday.
                if (today.dayOfWeek == DayOfWeek.SATURDAY || today.dayOfWeek == DayOfWeek.SUNDAY) {
                    Date.from(today.atStartOfDay().toInstant(ZoneOffset.UTC))
                } else {
                    Date.from(today.with(TemporalAdjusters.nextOrSame(DayOfWeek.FRIDAY)).atStartOfDay().toInstant(ZoneOffset.UTC))
                }
            }
            "next_week" -> Date.from(LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).atStartOfDay().toInstant(ZoneOffset.UTC))
            else -> null
        }
    }

    /**
     * End bound, at midnight of the day after the range. "week" and "week-end" both end at next
     * Monday, and "next_week" a week later. On a Monday, `next(MONDAY)` gives the following
     * Monday, seven days ahead.
     */
    fun dateToDateFilter(date: String): Date?{
        return when(date){
            "all" -> null
            "today" -> Date.from(LocalDate.now().plusDays(1L).atStartOfDay().toInstant(ZoneOffset.UTC))
            "tomorrow" -> Date.from(LocalDate.now().plusDays(2L).atStartOfDay().toInstant(ZoneOffset.UTC))
            "week" -> Date.from(LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).atStartOfDay().toInstant(ZoneOffset.UTC))
            "week-end" ->{
                Date.from(LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).atStartOfDay().toInstant(ZoneOffset.UTC))
            }
            "next_week" -> Date.from(LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).atStartOfDay().plusDays(7L).toInstant(ZoneOffset.UTC))
            else -> null
        }
    }

    /**
     * A null `types` or `participationFee` counts as inactive. `interests` counts as active when
     * its size differs from the full catalog, so any selection of the same size reads as inactive.
     */
    fun getActiveFilterCount(filterEvent: FilterEvent) =
           listOf(
               filterEvent.date != "all",
               filterEvent.types?.contains("all")?.not() == true,
               filterEvent.hideSponsored,
               filterEvent.participationFee?.contains("all")?.not() == true,
               filterEvent.interests.size != InterestResources.allInterests().size
           ).count { it }

    /**
     * Puts `true` only for active criteria and omits inactive ones; the "presence" key stands for
     * the `types` check.
     */
    fun getFilterForAnalytics(filterEvent: FilterEvent) = Bundle().apply {
        if (filterEvent.date != "all") putBoolean("date", true)
        if (filterEvent.types?.contains("all")?.not() == true) putBoolean("presence", true)
        if (filterEvent.hideSponsored) putBoolean("sponsoredActivity", true)
        if (filterEvent.participationFee?.contains("all")?.not() == true) putBoolean("participationFee", true)
        if (filterEvent.interests.size != InterestResources.allInterests().size) putBoolean("interests", true)
    }

    /**
     * Uses the same keys and conditions as `getFilterForAnalytics`, but in a `HashMap`.
     */
    fun getFilterForAnalyticsAsJson(filterEvent: FilterEvent): HashMap<String, Any> = hashMapOf<String, Any>().apply {
        try{
        if (filterEvent.date != "all") put("date", true)
        if (filterEvent.types?.contains("all")?.not() == true) put("presence", true)
        if (filterEvent.hideSponsored) put("sponsoredActivity", true)
        if (filterEvent.participationFee?.contains("all")?.not() == true) put("participationFee", true)
        if (filterEvent.interests.size != InterestResources.allInterests().size) put("interests", true)
        }catch (ignored: JSONException){}
    }
}
