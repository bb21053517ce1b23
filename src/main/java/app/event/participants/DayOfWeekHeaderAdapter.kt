/*
 * Binds a calendar week header whose container holds one text view per day. On the first bind each
 * view gets the bottom sheet's capitalized day name, in list order.
 */
package app.event.participants

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import app.ui.binding.LinearLayoutBinding
import com.sytazo.app.ui.event.AgendaBottomSheet
import java.time.DayOfWeek

public class DayOfWeekHeaderAdapter(private val eventUi:AgendaBottomSheet, daysOfWeek:List<DayOfWeek>) : com.kizitonwose.calendar.view.WeekHeaderFooterBinder<ParticipantViewHolder2> {
    /**
     * Indexed in step with the header's children, so it needs at least as many days as the
     * container has children, or get throws.
     */
    private val daysOfWeek:List<DayOfWeek> = daysOfWeek

    public override fun create(view:View): ParticipantViewHolder2 {
        return ParticipantViewHolder2(view)
    }
    
    public override fun bind(container:ParticipantViewHolder2, data:com.kizitonwose.calendar.core.Week) {
        val holder:ParticipantViewHolder2 = container
        val binding:LinearLayoutBinding = holder.binding
        // Day titles are filled only once per header container
        if (binding.container.getTag() == null) {
            val view:LinearLayout = binding.container
            // Storing the week as the tag is what makes every later bind of this container skip
            // the block.
            view.setTag(data)
            // Every child must be a TextView, because the cast lambda throws on any other view.
            view.children.map(TextViewCastLambda).forEachIndexed { index, textView ->
                val week:DayOfWeek = this.daysOfWeek.get(index)
                textView.setText(this.eventUi.formatDayOfWeek(week).capitalize())
                // A size of 12 is applied to each day label.
                textView.setTextSize(2, 12.0f)
            }
        }
    }
}
