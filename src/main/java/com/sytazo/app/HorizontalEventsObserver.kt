/*
 * Passes each new horizontal event list to the activity's eventsSubject, where its subscribers
 * read it, and closes the search panel when the list came back empty.
 */
package com.sytazo.app

import com.sytazo.app.models.Event
import logging.Logger

class HorizontalEventsObserver(private val activity: MainActivity) : (List<Event>) -> Unit {
    override fun invoke(p1: List<Event>) {
        // Results are forwarded only in event mode.
        if (activity.isEventMode()) {
            Logger.log("horizontaleListEvent")
            activity.eventsSubject.onNext(p1)
            // An empty list hides the search panel; a non-empty one leaves it as it is.
            if (p1.isEmpty()) {
                activity.toggleSearchPanel(false)
            }
        }
    }
}
