/*
 * Logs the completion of a messenger call the screen ignores, with its own line for kind 9.
 */
package app.messenger

import io.reactivex.rxjava3.functions.Action
import logging.Logger

/**
 * The completion of a messenger call whose result the screen does not wait for, by kind:
 * 9 is a room the user left (the room dialog's neutral button).
 */
class MessengerActionRunner(private val kind: Int) : Action {
    override fun run() {
        when (kind) {
            // Every other kind, known or not, falls to the generic line with its number.
            9 -> Logger.log("room left")
            else -> Logger.log("messenger action $kind done")
        }
    }
}
