/*
 * Keeps process-wide state for the newcomer offer countdown in the Premium sheets. The digit views
 * and timers live in static fields, so a new sheet can reach and stop the ones left by an earlier
 * sheet. The two queries only forward to the offer's state.
 */
package premium

import android.os.CountDownTimer
import android.widget.TextView
import app.billing.offer.isNewcomerOfferActive
import app.billing.offer.remainingOfferTime

/**
 * The newcomer offer's countdown as the Premium sheets show it: whether the offer still runs for
 * the signed-in user, the time left, and the views and timers of the running countdown (one at a
 * time, so a new sheet can stop the previous one).
 */
object OfferUtils {

    /** The digit views last made by the countdown's text switchers. */
    @JvmStatic
    var hoursView: TextView? = null

    /**
     * Like hoursView, holds the latest minutes digit view; it is null until set.
     */
    @JvmStatic
    var minutesView: TextView? = null

    /**
     * Holds the latest seconds digit view; it is null until set.
     */
    @JvmStatic
    var secondsView: TextView? = null

    /** The running countdown of the Premium options sheet. */
    @JvmStatic
    var secondsTimer: CountDownTimer? = null

    /**
     * A second timer slot beside secondsTimer, also null until set; a later sheet can find and
     * cancel it here.
     */
    @JvmStatic
    var hoursTimer: CountDownTimer? = null

    /** True while the newcomer offer runs for a user who is not Premium. */
    @JvmStatic
    fun isOfferActive(): Boolean = isNewcomerOfferActive

    /** Milliseconds left in the newcomer offer, 0 when it is over. */
    @JvmStatic
    fun remainingOfferMillis(): Long = remainingOfferTime
}
