package app.events2

import app.planning.action.StoreEventsOnly
import com.sytazo.app.models.Event

/** StoreEventsOnly from a read-only list (the store keeps its own copy). */
fun StoreEventsOnly(events: List<Event>): StoreEventsOnly = StoreEventsOnly(events.toMutableList())
