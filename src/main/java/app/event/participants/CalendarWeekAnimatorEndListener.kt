/*
 * Finishes the switch between month and week calendars when the animator ends. When expanding, it
 * swaps the week calendar in for the month calendar. When collapsing, it gives the month calendar
 * back its natural height. It works together with the start listener, which handles the visibility
 * needed before a collapse begins.
 */
package app.event.participants

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import com.sytazo.app.ui.event.AgendaBottomSheet

/**
 * End of the month / week switch: the week view replaces the shrunk month calendar, or the grown
 * month calendar gets its natural height back.
 */
class CalendarWeekAnimatorEndListener(
    private val sheet: AgendaBottomSheet,
    private val isExpanding: Boolean
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val binding = sheet.binding
        // The swap happens only at the end, so the month calendar stays on screen while it
        // shrinks.
        if (isExpanding) {
            binding.weekCalendar.visibility = View.VISIBLE
            binding.calendar.visibility = View.GONE
        } else {
            // The animation leaves the month calendar at a fixed height. WRAP_CONTENT lets it size
            // itself again, for example for a month that spans more weeks.
            binding.calendar.layoutParams = binding.calendar.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }
}
