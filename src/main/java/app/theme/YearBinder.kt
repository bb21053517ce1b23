package app.theme

import calendar.CalendarYear
import com.kizitonwose.calendar.view.ViewContainer

/**
 * Implement this interface to bind each year to a view container.
 */
interface YearBinder<Container : ViewContainer> : ViewBinder<CalendarYear,Container>
