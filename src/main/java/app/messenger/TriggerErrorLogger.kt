/*
 * Logs each error; LocationTracker uses it for failed user saves and syncs.
 */
package app.messenger

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

object TriggerErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) = Logger.error(it)
}
