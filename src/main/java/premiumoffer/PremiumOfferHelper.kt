/*
 * Gives the map banner static slots for its running timer and its three digit factories. It
 * forwards the show and time-left questions to OfferUtils.
 */
package premiumoffer

import android.os.CountDownTimer
import android.widget.ViewSwitcher
import premium.OfferUtils

/**
 * The newcomer offer banner of the map: whether it shows, the time left, and its running countdown
 * and digit factories (one banner at a time; the map clears them when it is destroyed).
 */
object PremiumOfferHelper {

    /**
     * Held statically, so a banner built later can find and cancel the previous timer.
     */
    @JvmStatic
    var countDownTimer: CountDownTimer? = null

    @JvmStatic
    var topFactory: ViewSwitcher.ViewFactory? = null

    @JvmStatic
    var middleFactory: ViewSwitcher.ViewFactory? = null

    @JvmStatic
    var bottomFactory: ViewSwitcher.ViewFactory? = null

    /** The banner stays on the map while the newcomer offer runs for a user without Premium. */
    @JvmStatic
    fun shouldShowPermanentBanner(): Boolean = OfferUtils.isOfferActive()

    /** Milliseconds left in the offer, 0 when it is over. */
    @JvmStatic
    fun remainingMillis(): Long = OfferUtils.remainingOfferMillis()
}
