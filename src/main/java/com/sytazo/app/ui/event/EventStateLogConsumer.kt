/*
 * Logs a fixed entry message whenever an event arrives, ignoring the event itself.
 */
package com.sytazo.app.ui.event

import logging.Logger
import com.sytazo.app.models.Event
import io.reactivex.rxjava3.functions.Consumer

internal object EventStateLogConsumer : Consumer<Event> {
    override fun accept(t: Event) {
        Logger.log("EventState in")
    }
}
