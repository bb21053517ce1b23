/*
 * Forwards each scroll of the month calendar to the sheet, which updates its header for the new
 * year and month.
 */
package app.event.participants

import com.kizitonwose.calendar.core.CalendarMonth
import com.sytazo.app.ui.event.AgendaBottomSheet

/**
 * The month calendar scrolled to another month: its title, streak and events follow.
 */
class CalendarMonthChangeListener(private val sheet: AgendaBottomSheet) : (CalendarMonth) -> Unit {
    override fun invoke(month: CalendarMonth) {
        sheet.updateMonthHeader(month.yearMonth)
    }
}
