package app.theme

import calendar.CalendarMonth
import app.util.ViewBindings

/**
 * Implement this interface to bind each month to a view container.
 */
interface MonthBinder<Container : ViewBindings> : ViewBinder<CalendarMonth,Container>
