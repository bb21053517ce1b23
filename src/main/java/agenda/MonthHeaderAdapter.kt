/*
 * Binds the agenda calendar's month header rows. The first bind of a header view writes one short
 * day name into each child label, taken from the sheet, and then marks the view with a tag. Later
 * binds of that view, including after it is recycled, leave it unchanged.
 */
package agenda

import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import com.kizitonwose.calendar.view.ViewContainer
import com.sytazo.app.ui.event.AgendaBottomSheet
import java.time.DayOfWeek

/**
 * The month calendar's header: one short day name a column, in the locale's week order. The labels
 * are written once a header view.
 */
class MonthHeaderAdapter(
    private val sheet: AgendaBottomSheet,
    private val daysOfWeek: List<DayOfWeek>
) : MonthHeaderFooterBinder<MonthHeaderAdapter.HeaderContainer> {

    class HeaderContainer(view: View) : ViewContainer(view) {
        val container: LinearLayout = view as LinearLayout
    }

    override fun create(view: View): HeaderContainer = HeaderContainer(view)

    override fun bind(container: HeaderContainer, data: CalendarMonth) {
        // Any non-null tag means the labels are already written, even when the month being bound
        // is a different one.
        if (container.container.tag != null) return
        container.container.tag = data.yearMonth
        container.container.children.forEachIndexed { index, child ->
            val label = child as TextView
            // Child i takes daysOfWeek[i], so the list needs at least as many entries as the
            // header has children; a shorter list throws here.
            label.text = sheet.shortDayName(daysOfWeek[index])
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }
    }
}
