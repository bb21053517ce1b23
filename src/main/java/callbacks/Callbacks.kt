/*
 * A single-value enum used as a shared, stateless Rx error consumer that logs the error's toString
 * through Logger.e.
 */
package callbacks

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

/**
 * Error callback of the map's nearest-event stream: logs the error.
 */
enum class Callbacks : Consumer<Throwable> {
    ERROR;

    override fun accept(t: Throwable) {
        Logger.e("nearest event stream: %s", t.toString())
    }
}
