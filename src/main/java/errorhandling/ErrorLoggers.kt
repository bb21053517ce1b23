/*
 * Each enum constant gives one shared error consumer whose log line names its stream.
 */
package errorhandling

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

/**
 * Error consumers of the map screen's streams: each logs the error of its stream, so a failed
 * stream ends quietly instead of crashing the app.
 */
enum class ErrorLoggers : Consumer<Throwable> {
    EVENTS;

    override fun accept(t: Throwable) {
        // name is the constant's name, so the line reads "map EVENTS stream: " followed by the
        // error.
        Logger.e("map %s stream: %s", name, t.toString())
    }
}
