/*
 * Fills a calendar week header with weekday labels taken from host.getDayLabel, in the order given
 * by days. A container is bound only once, and its tag records that it is done.
 */
package app.event.participants

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import app.agenda.DayGroup
import app.agenda.WeekBinder
import com.kizitonwose.calendar.view.ViewContainer
import com.sytazo.app.ui.event.AgendaBottomSheet
import java.time.DayOfWeek

/**
 * Weekday-label row binder. The labels are written only once per
 * container; the container's tag marks it as already bound.
 */
class DayOfWeekAdapter(
    private val host: AgendaBottomSheet,
    private val days: List<DayOfWeek>,
) : WeekBinder {

    override fun createHolder(view: View): DayItemViewHolder = DayItemViewHolder(view)

    override fun bind(container: ViewContainer, data: DayGroup) {
        val h = container as DayItemViewHolder
        val dayGroup = data as DayGroup
        // A null tag means the container is new. After the first bind the tag holds the group's
        // key, so later binds of the same container skip relabelling.
        if (h.binding.container.tag == null) {
            h.binding.container.tag = dayGroup.key
            // Child i gets days[i], so days must have at least as many entries as the container
            // has TextView children. Otherwise indexing throws.
            h.binding.container.children.forEachIndexed { i, child ->
                val tv = child as TextView
                val day = days[i]
                tv.text = host.getDayLabel(day).capitalize()
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }
        }
    }
}
