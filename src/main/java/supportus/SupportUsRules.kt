/*
 * Decides whether the support prompt is skipped after a rating.
 */
package supportus

import com.sytazo.app.models.User
import com.sytazo.app.models.rating.HostRatingParam
import com.sytazo.app.models.rating.ParticipantRatingParam

/**
 * Who is never asked to support the app after rating an event.
 */
object SupportUsRules {

    /** true when the user rated nobody (neither participants nor a host) */
    @JvmStatic
    fun isExempt(user: User, participants: ParticipantRatingParam?, host: HostRatingParam?): Boolean {
        // The user is exempt only when both rating params are null. If either one is present, the
        // prompt may show.
        return participants == null && host == null
    }
}
