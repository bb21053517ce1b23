/*
 * Logs, waits one second, logs again, and then records a "map_list" view of the holder's event
 * through the tracker in the app component graph.
 */
package app.event.participants

import app.di.AppComponent
import logging.Logger
import holder.ComponentHolder as ViewUtils
import com.sytazo.app.ui.event.EventMapViewHolder
import kotlinx.coroutines.delay

public suspend fun eventMapVisibilityCoroutine(`self`:EventMapViewHolder) {
    Logger.log("EventMapViewHolder trigger ${self.event.getid()}")
    // If the calling coroutine is cancelled during this wait, no view is tracked.
    delay(1000)
    Logger.log("EventMapViewHolder afterDelay ${self.event.getid()}")
    val componentGraph = (ViewUtils.appComponent as AppComponent).componentGraph
    val tracker = componentGraph.getTracker()
    tracker.trackView("map_list", self.event.getid())
}
