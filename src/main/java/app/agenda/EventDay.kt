package app.agenda

/** A day of the agenda's week calendar. */
typealias EventDay = com.kizitonwose.calendar.core.WeekDay
