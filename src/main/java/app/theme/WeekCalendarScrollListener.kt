/*
 * Calls a member of the week calendar view once scrolling becomes idle; other scroll states and
 * deltas do nothing.
 */
package app.theme

import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendar.view.WeekCalendarView

internal class WeekCalendarScrollListener(
    val weekCalendarView: WeekCalendarView
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) weekCalendarView.d.a()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
}
