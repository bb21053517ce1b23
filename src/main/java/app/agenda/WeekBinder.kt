/*
 * An implementation first creates a row's container from its view, then fills that container with
 * a DayGroup's days.
 */
package app.agenda

import android.view.View
import com.kizitonwose.calendar.view.ViewContainer

/** Makes the container of a calendar row and binds a row's days to it. */
interface WeekBinder {
    fun createHolder(view: View): ViewContainer

    fun bind(container: ViewContainer, data: DayGroup)
}
