/*
 * Forwards to a member of the calendar view each time scrolling settles to idle; scroll deltas are
 * ignored.
 */
package app.theme

import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendar.view.CalendarView

internal class CalendarScrollListener(val calendarView: CalendarView) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) calendarView.d.b()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
}
