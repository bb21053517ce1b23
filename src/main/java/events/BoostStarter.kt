package events

import app.ui.base.ViewBindingModel
import com.sytazo.app.ui.event.EventMapBoostedViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import logging.Logger

/**
 * Counts a boosted event card as seen on the map list once it has stayed at least 30 percent
 * visible for three seconds; the holder cancels the job when the card scrolls away sooner.
 */
fun BoostStarter(holder: EventMapBoostedViewHolder, unused: Any?): suspend CoroutineScope.() -> Unit = {
    Logger.log("EventMapViewHolder start ${holder.event.getid()}")
    delay(3000)
    ViewBindingModel.getEnvironment(holder.activity).analytics()
        .trackEventListItemViewed("map", holder.event.getid())
}
