/*
 * Logs each error it receives through Logger.error.
 */
package app.messenger

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

val throwableLogger = Consumer<Throwable> { Logger.error(it) }
