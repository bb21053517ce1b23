/*
 * Drives the banner's three digit switchers from a one-second CountDownTimer. Each tick splits the
 * remaining time into hours, minutes and seconds, and finishing sets all three to zero.
 */
package premiumoffer

import android.os.CountDownTimer
import app.ui.binding.TimerBinding

/**
 * Ticks once per second until the offer ends and writes the time left as HH, MM and SS into the
 * map's premium offer banner; hours hold the whole days too.
 */
class BannerCountDown(
    millis: Long,
    private val banner: TimerBinding
) : CountDownTimer(millis, 1000L) {

    /**
     * Starts at -1, a value no tick produces, so the first tick writes every field.
     */
    private var lastHours = -1L
    private var lastMinutes = -1L

    override fun onTick(millisUntilFinished: Long) {
        val totalSeconds = millisUntilFinished / 1000
        // Hours are not capped at 24. For example, 90061000 ms is 90061 s, which gives 25 h, 1 min
        // and 1 s, shown as 25, 01, 01.
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        // Hours and minutes are set only when they change, so their switchers animate only then.
        if (hours != lastHours) banner.textviewTimeHours.setText(twoDigits(hours))
        if (minutes != lastMinutes) banner.textviewTimeMinutes.setText(twoDigits(minutes))
        banner.textviewTimeSeconds.setText(twoDigits(seconds))
        lastHours = hours
        lastMinutes = minutes
    }

    /**
     * The last tick may still show a second or more, so the final 00:00:00 is written here.
     */
    override fun onFinish() {
        banner.textviewTimeHours.setText("00")
        banner.textviewTimeMinutes.setText("00")
        banner.textviewTimeSeconds.setText("00")
    }

    /**
     * Pads to two digits only below 10; 120 hours stays "120".
     */
    private fun twoDigits(value: Long): String = if (value < 10) "0$value" else value.toString()
}
