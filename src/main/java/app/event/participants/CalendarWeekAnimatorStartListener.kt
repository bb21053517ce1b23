/*
 * Prepares the month calendar when the animator starts. It does work only when switching back from
 * the week view.
 */
package app.event.participants

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.sytazo.app.ui.event.AgendaBottomSheet

/**
 * Start of the month / week switch: going back to the month view shows the month calendar (at the
 * week's height) while it grows, with the week calendar hidden.
 */
class CalendarWeekAnimatorStartListener(
    private val sheet: AgendaBottomSheet,
    private val isExpanding: Boolean
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        // Only the return to the month view needs work at the start. The month calendar has to be
        // visible before it can be seen growing, and the week calendar is hidden so the two don't
        // show at once. For the other direction, nothing happens until the end listener.
        if (!isExpanding) {
            sheet.binding.calendar.visibility = View.VISIBLE
            sheet.binding.weekCalendar.visibility = View.GONE
        }
    }
}
