/*
 * An RxJava Action that only logs that the update of the given kind completed; it changes no
 * state.
 */
package app.messenger

import io.reactivex.rxjava3.functions.Action
import logging.Logger

/**
 * Completion callback of the store's fire-and-forget remote updates; [kind] names the update in the
 * log line (2: the user's interests).
 */
class CompletionHandler(private val kind: Int) : Action {
    override fun run() {
        Logger.log("update $kind completed")
    }
}
