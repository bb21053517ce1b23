/*
 * Builds the grid of days shown for one month: the month's own days, with inDays days before it
 * and outDays after it, split into rows of seven. Each cell is tagged 2 for the month itself, 1
 * for the previous month and 3 for the next.
 */
package calendar

import calendarcore.CalendarDay
import calendarcore.CalendarMonth
import java.time.LocalDate
import java.time.YearMonth
import utils.calendarStart
import utils.nextMonth
import utils.previousMonth
import utils.yearMonth

internal data class MonthData(
    val month: YearMonth,
    val inDays: Int,
    val outDays: Int
) {
    /**
     * The grid starts inDays days before month.calendarStart(), so the leading cells come from the
     * previous month.
     */
    val startDate: LocalDate = month.calendarStart().minusDays(inDays.toLong())
    val previousMonth: YearMonth = month.previousMonth
    val nextMonth: YearMonth = month.nextMonth

    val weeks: CalendarMonth = run {
        val firstDay = startDate
        // Example: a 30-day month with inDays 2 and outDays 3 gives 35 cells, which chunked(7)
        // splits into five full weeks. A total that is not a multiple of 7 leaves a shorter last
        // row.
        val numberOfDays = month.lengthOfMonth() + inDays + outDays

        CalendarMonth(
            currentMonth = month,
            weeks = (0 until numberOfDays).chunked(7).map { week ->
                week.map { dayOffset ->
                    val day = firstDay.plusDays(dayOffset.toLong())
                    val yearMonth = day.yearMonth

                    CalendarDay(
                        date = day,
                        type = when (yearMonth) {
                            // A day in none of the three months throws, which happens when inDays
                            // or outDays reaches past the neighbouring month.
                            month -> 2
                            previousMonth -> 1
                            nextMonth -> 3
                            else -> throw IllegalArgumentException("Invalid date: $day in month: $month")
                        }
                    )
                }
            }
        )
    }
}
