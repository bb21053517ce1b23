/*
 * Pairs an adjusted start date with an adjusted end date.
 */
package calendar

import java.time.LocalDate

internal data class WeekDateRange(
    val startDateAdjusted: LocalDate,
    val endDateAdjusted: LocalDate
)
