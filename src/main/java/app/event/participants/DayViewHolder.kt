package app.event.participants

import android.view.View
import app.ui.binding.EventCardBinding4
import com.sytazo.app.ui.event.AgendaBottomSheet

/** Calendar day cell of the agenda sheet; a click selects its day. */
internal class DayViewHolder(sheet: AgendaBottomSheet, view: View) : com.kizitonwose.calendar.view.ViewContainer(view) {
  val binding: EventCardBinding4 = EventCardBinding4.bind(view)
  /**
   * Must be set before any click, since the listener reads it; an unset lateinit throws.
   */
  lateinit var day: com.kizitonwose.calendar.core.CalendarDay
  init {
    view.setOnClickListener(TaggedClickListener(0, this, sheet))
  }
}
