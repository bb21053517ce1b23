/*
 * Logs each error; LocationTracker uses it as the location pipeline's final error handler.
 */
package app.messenger

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

object LocationErrorLogger: Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Logger.error(it)
    }
}
