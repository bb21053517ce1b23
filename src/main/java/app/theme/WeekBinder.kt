package app.theme

import calendar.CalendarWeek
import app.util.ViewBindings

/**
 * Implement this interface to bind each week to a view container.
 */
interface WeekBinder<Container : ViewBindings> : ViewBinder<CalendarWeek,Container>
