/*
 * An observer for a tap in the map's event list; it forwards to openEvent2 with its own source
 * tag.
 */
package com.sytazo.app

import com.sytazo.app.models.Event

/**
 * The argument must be an Event; it is opened with the source "map_list".
 */
class EventClickedObserver(private val activity: MainActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        activity.openEvent2(it as Event, "map_list")
    }
}
