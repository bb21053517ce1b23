/*
 * Counts down to an offer's end, ticking every second, and writes the remaining time as
 * zero-padded hours, minutes and seconds into the bottom sheet's offerEndTextView. Whole days are
 * folded into the hour count, so the hours can exceed 24, and finishing shows all zeros.
 */
package rxaction

import android.os.CountDownTimer
import com.sytazo.app.R
import com.sytazo.app.ui.profile.BottomSheetMain

class OfferCountdownTimer(millisInFuture: Long, val sheet: BottomSheetMain) :
    CountDownTimer(millisInFuture, 1000) {
  val millisPerMinute = 1000 * 60
  val millisPerHour = millisPerMinute * 60
  val millisPerDay = millisPerHour * 24
  var hours: String = ""
  var minutes: String = ""
  var seconds: String = ""

  override fun onTick(millisUntilFinished: Long) {
    val daysLeft = millisUntilFinished / millisPerDay
    val tempMilli = millisUntilFinished % millisPerDay

    var hoursLeft = tempMilli / millisPerHour
    val minutesLeft = (tempMilli % millisPerHour) / millisPerMinute
    // For example, 90,061,000 ms is 1 day plus 1 hour, 1 minute and 1 second, which is shown as
    // 25:01:01.
    val rSeconds = ((tempMilli % millisPerHour) % millisPerMinute) / 1000

    // whole days are shown as additional hours
    if (daysLeft >= 1) {
      hoursLeft = hoursLeft + (24 * daysLeft)
    }
    hours = if (hoursLeft < 10) "0$hoursLeft" else hoursLeft.toString()
    minutes = if (minutesLeft < 10) "0$minutesLeft" else minutesLeft.toString()
    seconds = if (rSeconds < 10) "0$rSeconds" else rSeconds.toString()
    // The binding is null once the sheet's view is gone, and then the text update is skipped.
    sheet.binding?.offerEndTextView?.text =
        String.format(sheet.getString(R.string.newcomer_offer_end_full), hours, minutes, seconds)
  }

  override fun onFinish() {
    sheet.binding?.offerEndTextView?.text =
        String.format(sheet.getString(R.string.newcomer_offer_end_full), "00", "00", "00")
  }
}
