package app.theme

import com.kizitonwose.calendar.core.Week
import com.kizitonwose.calendar.view.ViewContainer

/**
 * Implement this interface to bind each week to a view container.
 */
interface WeekBinder<Container : ViewContainer> : ViewBinder<Week,Container>
