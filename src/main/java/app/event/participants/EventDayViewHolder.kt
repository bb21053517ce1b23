package app.event.participants

import android.view.View
import app.agenda.EventDay
import app.ui.binding.EventCardBinding4
import com.kizitonwose.calendar.view.ViewContainer
import com.sytazo.app.ui.event.AgendaBottomSheet

/**
 * Day cell of the agenda bottom sheet; clicks are forwarded to the sheet.
 */
class EventDayViewHolder(
    agendaHost: AgendaBottomSheet,
    view: View,
) : ViewContainer(view) {

    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var day: EventDay

    val binding = EventCardBinding4.bind(view)

    init {
        // The listener is set once per holder, not on every bind.
        view.setOnClickListener(TaggedClickListener(4, this, agendaHost))
    }
}
