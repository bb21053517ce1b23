package app.theme

import calendar.CalendarDay
import app.util.ViewBindings

/**
 * Implement this interface to bind each day to a view container.
 */
interface  DayBinder<Container : ViewBindings> : ViewBinder<CalendarDay,Container>
