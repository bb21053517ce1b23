package app.event.participants

import app.di.AppComponent
import holder.ComponentHolder as AppInjector
import logging.Logger
import com.sytazo.app.ui.event.EventMapBoostedViewHolder
import kotlinx.coroutines.delay

/**
 * Runs when a boosted event card becomes visible: after one second the
 * view is reported for the "map_list" placement.
 */
suspend fun eventMapBoostCoroutine(holder: EventMapBoostedViewHolder) {
    Logger.log("EventMapViewHolder trigger ${holder.event.getid()}")
    // If the coroutine is cancelled during this one-second wait, the view is never recorded.
    delay(1000)
    Logger.log("EventMapViewHolder afterDelay ${holder.event.getid()}")
    (AppInjector.component as AppComponent).getDataComponent().getEventRepository()
        .recordView("map_list", holder.event.getid())
}
