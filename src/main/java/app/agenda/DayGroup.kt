package app.agenda

import java.time.LocalDate

/** The days of one row of the agenda's calendar, under the key the row's view is tagged with. */
class DayGroup(val key: Any, val days: List<LocalDate>)
