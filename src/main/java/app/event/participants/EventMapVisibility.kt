package app.event.participants

import analytics.Analytics
import com.sytazo.app.ui.event.EventFragment
import kotlinx.coroutines.CoroutineScope

/** The map list card's visibility job: records the card's view once it stayed a second on screen. */
fun EventMapVisibilityCoroutine(holder: EventFragment): suspend CoroutineScope.() -> Unit = {
    eventMapVisibilityCoroutine(holder)
}

/** Records that the event card [eventId] of the list [from] was seen (analytics list_item_viewed). */
fun Analytics.trackView(from: String, eventId: String) = trackEventListItemViewed(from, eventId)
