/*
 * An observer for a tap in the map's bottom sheet; it forwards to openEvent2 with a source tag
 * different from the list's.
 */
package com.sytazo.app

import com.sytazo.app.models.Event

/**
 * The argument must be an Event; it is opened with the source "map_bottom_sheet".
 */
class EventMapClickedObserver(private val activity: MainActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        activity.openEvent2(it as Event, "map_bottom_sheet")
    }
}
