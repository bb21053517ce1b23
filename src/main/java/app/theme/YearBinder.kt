package app.theme

import calendar.CalendarYear
import app.util.ViewBindings

/**
 * Implement this interface to bind each year to a view container.
 */
interface YearBinder<Container : ViewBindings> : ViewBinder<CalendarYear,Container>
