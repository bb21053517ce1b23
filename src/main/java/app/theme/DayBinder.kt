package app.theme

import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.view.ViewContainer

/**
 * Implement this interface to bind each day to a view container.
 */
interface  DayBinder<Container : ViewContainer> : ViewBinder<CalendarDay,Container>
