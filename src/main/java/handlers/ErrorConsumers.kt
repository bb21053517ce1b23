/*
 * One shared, Java-visible consumer that logs the throwable of a failed fire-and-forget call
 * through Logger.logError.
 */
package handlers

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

/** Error consumers of fire-and-forget calls: the error is logged. */
object ErrorConsumers {
    @JvmField
    val errorConsumer: Consumer<Throwable> = Consumer { e -> Logger.logError(e) }
}
