/*
 * Discards every Throwable it receives; the shared instance serves as an Rx error callback.
 */
package com.sytazo.app.global

import io.reactivex.rxjava3.functions.Consumer

/**
 * A [Consumer] that ignores the event.
 */
class IgnoreErrorConsumer : Consumer<Throwable> {

    companion object {
        val instance = IgnoreErrorConsumer()
    }

    override fun accept(t: Throwable) {
        // Intentionally Blank
    }
}
