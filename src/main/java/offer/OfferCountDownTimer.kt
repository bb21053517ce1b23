/*
 * Splits each tick's remaining milliseconds into hours, minutes and seconds for three text
 * switchers, and keeps the last hours and minutes it wrote.
 */
package offer

import android.os.CountDownTimer
import app.ui.binding.PricePlansBinding

/**
 * Ticks once per second until the newcomer offer ends and writes the time left as HH, MM and SS
 * into the Premium options sheet's switchers; hours hold the whole days too.
 */
class OfferCountDownTimer(
    millis: Long,
    private val binding: PricePlansBinding
) : CountDownTimer(millis, 1000L) {

    /**
     * -1 never matches a real value, so the first tick sets every switcher.
     */
    private var lastHours = -1L
    private var lastMinutes = -1L

    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the partial second: 90,061,000 ms is 90061 s, which is 25 hours,
        // 1 minute and 1 second, shown as 25:01:01.
        val totalSeconds = millisUntilFinished / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        // Hours and minutes are set only when they change, so their switchers animate only then.
        if (hours != lastHours) binding.timeHoursSwitcher.setText(twoDigits(hours))
        if (minutes != lastMinutes) binding.timeMinutesSwitcher.setText(twoDigits(minutes))
        binding.timeSecondsSwitcher.setText(twoDigits(seconds))
        lastHours = hours
        lastMinutes = minutes
    }

    /**
     * The last tick can come before zero is shown, so the finish writes 00 into all three
     * switchers.
     */
    override fun onFinish() {
        binding.timeHoursSwitcher.setText("00")
        binding.timeMinutesSwitcher.setText("00")
        binding.timeSecondsSwitcher.setText("00")
    }

    /**
     * Pads only values below ten; 100 hours or more shows three digits.
     */
    private fun twoDigits(value: Long): String = if (value < 10) "0$value" else value.toString()
}
