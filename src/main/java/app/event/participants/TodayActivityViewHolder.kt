/*
 * List item for an event happening today. Tapping the row opens that event's agenda screen, while
 * the action button gets an IndexedClickListener with index 2.
 */
package app.event.participants

import android.text.format.DateUtils
import app.gradient.setClickAction
import app.ui.base.ViewBindingModel
import app.ui.binding.AnimatedButtonBinding
import com.sytazo.app.R
import com.sytazo.app.models.Event
import com.sytazo.app.ui.event.OpenAgendaEventLambda

data class TodayActivityViewHolder(val events: List<Event>) : ViewBindingModel<AnimatedButtonBinding>(R.layout.viewholder_active_event) {

    override fun bindBinding(binding: AnimatedButtonBinding) {
        val context = binding.root.context
        // Takes the first event whose start falls on today's date. At least one such event must
        // exist or [0] throws. Filter visits every event, so each one needs a non-null dateStart.
        val todayEvent = events.filter { DateUtils.isToday(it.dateStart!!.time) }[0]

        binding.root.setClickAction(OpenAgendaEventLambda(context, todayEvent))
        binding.actionButton.setOnClickListener(IndexedClickListener(2, this, context))
    }

}
