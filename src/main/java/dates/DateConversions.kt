package dates

import java.time.LocalDate
import java.time.YearMonth

/** Date conversions of the agenda. */
object DateConversions {
    /** The month a day falls in. */
    @JvmStatic
    fun toYearMonth(date: LocalDate): YearMonth = YearMonth.from(date)
}
