package calendarcore

import java.io.Serializable
import java.time.LocalDate
import java.time.YearMonth

/*
 * The calendar's cells: a day of a month grid and a day of a week row, with their place (type) in
 * it, and the grid and row that hold them.
 */

/** A day of a month grid; type 1: of the previous month, 2: of this month, 3: of the next month. */
data class CalendarDay(val date: LocalDate, val type: Int) : Serializable

/** A month's grid, in rows of 7 days. */
data class CalendarMonth(val currentMonth: YearMonth, val weeks: List<List<CalendarDay>>) : Serializable

/** A day of a week row; type 1: before the range shown, 2: inside it, 3: after it. */
data class WeekDay(val date: LocalDate, val type: Int) : Serializable

/** A week row of 7 days. */
data class CalendarWeek(val days: List<WeekDay>) : Serializable
