/*
 * Counts down from a given number of milliseconds in one-second ticks. On each tick it writes
 * two-digit hours, minutes and seconds into the PremiumActivity's three time switchers, and it
 * shows 00 in each when the countdown finishes.
 */
package app.launcher.icons

import android.os.CountDownTimer
import com.sytazo.app.ui.premium.PremiumActivity

class PremiumCountDownTimer(
    millis: Long,
    val activity: PremiumActivity
) : CountDownTimer(millis, 1000L) {

    val millisPerMinute = 60 * 1000
    val millisPerHour = 60 * 60 * 1000
    val millisPerDay = 24 * 60 * 60 * 1000

    var lastHours = -1L
    var lastMinutes = -1L

    override fun onFinish() {

        activity.binding?.timeHoursSwitcher?.setText("00")
        activity.binding?.timeMinutesSwitcher?.setText("00")
        activity.binding?.timeSecondsSwitcher?.setText("00")
    }

    override fun onTick(remainingMillis: Long) {
        var millisUntilFinished = remainingMillis
        // Splits the remainder into units, then folds whole days back into the hour count; for
        // example, 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second, and shows 25:01:01.
        val day = millisUntilFinished / millisPerDay
        millisUntilFinished %= millisPerDay

        var hour = millisUntilFinished / millisPerHour
        millisUntilFinished %= millisPerHour

        val minute = millisUntilFinished / millisPerMinute
        millisUntilFinished %= millisPerMinute

        val second = millisUntilFinished / 1000

        if (day >= 1)
            hour += (day * 24)

        // Hours and minutes are set only when they differ from the last tick, so their switchers
        // change only when the value rolls over. Seconds are set on every tick.
        if (lastHours != hour)
            if (hour < 10) activity.binding?.timeHoursSwitcher?.setText("0$hour")
            else activity.binding?.timeHoursSwitcher?.setText(hour.toString())

        if (lastMinutes != minute)
            if (minute < 10) activity.binding?.timeMinutesSwitcher?.setText("0$minute")
            else activity.binding?.timeMinutesSwitcher?.setText(minute.toString())

        lastHours = hour
        lastMinutes = minute

        if (second < 10) activity.binding?.timeSecondsSwitcher?.setText("0$second")
        else activity.binding?.timeSecondsSwitcher?.setText(second.toString())
    }
}
