/*
 * A single-constant enum used as a singleton consumer. It logs only the throwable's toString, not
 * its stack trace.
 */
package handlers

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

/**
 * Error handler of the map's nearest-place stream: logs the error.
 */
enum class Handlers : Consumer<Throwable> {
    ERROR;

    override fun accept(t: Throwable) {
        Logger.e("nearest place stream: %s", t.toString())
    }
}
