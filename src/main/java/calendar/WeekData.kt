/*
 * Builds seven consecutive days from firstDayInWeek and tags each by its position relative to
 * desiredStartDate and desiredEndDate.
 */
package calendar

import calendarcore.CalendarWeek
import calendarcore.WeekDay
import java.time.LocalDate

internal data class WeekData(
    val firstDayInWeek: LocalDate,
    val desiredStartDate: LocalDate,
    val desiredEndDate: LocalDate
) {
    val days: CalendarWeek = CalendarWeek(
        days = (0 until 7).map { offset ->
            val date = firstDayInWeek.plusDays(offset.toLong())
            WeekDay(
                date = date,
                // 1: before the desired start, 3: after the desired end, 2: inside the range
                type = when {
                    // Both bounds are inclusive: a date equal to desiredStartDate or
                    // desiredEndDate gets type 2.
                    date < desiredStartDate -> 1
                    date > desiredEndDate -> 3
                    else -> 2
                }
            )
        }
    )
}
