/*
 * Logs the event id, waits three seconds, then reports the event both as a main_search search
 * event and as an ACTIVITY view carrying the holder's trackable value.
 */
package app.search

import search.ItemType
import logging.Logger
import holder.ComponentHolder as ViewUtils
import com.sytazo.app.ui.search.SearchEventViewHolder
import kotlinx.coroutines.delay

suspend fun searchEventVisibility(holder: SearchEventViewHolder){

    Logger.log("eventViewedListItem trigger ${holder.event.getid()}")

    delay(3000L)

    // Reached only if the coroutine was not cancelled during the delay.
    Logger.log("eventViewedListItem afterDelay ${holder.event.getid()}")
    ViewUtils.appComponent.componentGraph.analytics.trackSearchEvent("main_search",
        holder.event.getid())
    ViewUtils.appComponent.componentGraph.analytics.trackView(ItemType.ACTIVITY,
        holder.event.getid(),
        holder.trackable)
}
