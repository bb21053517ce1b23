/*
 * Runs when the week calendar scrolls. It takes the date of the week's last day and hands that
 * day's YearMonth to the agenda sheet's header update.
 */
package app.event.participants

import com.kizitonwose.calendar.core.Week
import com.sytazo.app.ui.event.AgendaBottomSheet
import java.time.YearMonth

/**
 * The week calendar scrolled to another week: the title and streak show the month of the week's
 * last day (the month most of a straddling week belongs to at its end).
 */
class WeekSelectedHandler(private val sheet: AgendaBottomSheet) : (Week) -> Unit {
    override fun invoke(week: Week) {
        // A week running from the last days of one month into the next yields the next month.
        val lastDay = week.days.last().date
        sheet.updateMonthHeader(YearMonth.from(lastDay))
    }
}
