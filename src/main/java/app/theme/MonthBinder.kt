package app.theme

import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.view.ViewContainer

/**
 * Implement this interface to bind each month to a view container.
 */
interface MonthBinder<Container : ViewContainer> : ViewBinder<CalendarMonth,Container>
