/*
 * Month arithmetic for a calendar grid through java.time: a month's first day, its neighbouring
 * months, and the month a given day falls in.
 */
package utils

import java.time.LocalDate
import java.time.YearMonth

/** The first day of the month, where its grid starts before the leading days are added. */
fun YearMonth.calendarStart(): LocalDate = atDay(1)

val YearMonth.nextMonth: YearMonth
    get() = plusMonths(1)

val YearMonth.previousMonth: YearMonth
    get() = minusMonths(1)

/** The month this day is in. */
val LocalDate.yearMonth: YearMonth
    get() = YearMonth.from(this)
