package app.theme

import android.view.View
import com.kizitonwose.calendar.view.ViewContainer

/**
 * Creates a container for an item view and binds data to it.
 */
interface ViewBinder<Data, Container : ViewContainer> {
    /**
     * Called once per new item view; the result is passed back to bind on every rebind.
     */
    fun createContainer(view: View): Container

    fun bind(container: Container, data: Data)
}
