package calendar

import com.kizitonwose.calendar.core.CalendarMonth
import java.io.Serializable
import java.time.Year

/** One year of a calendar: the year and its months, as a year view binds them. */
data class CalendarYear(val year: Year, val months: List<CalendarMonth>) : Serializable
