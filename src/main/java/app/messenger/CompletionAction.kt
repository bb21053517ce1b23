/*
 * An RxJava Action that only writes a log line naming which tracker stream completed.
 */
package app.messenger

import io.reactivex.rxjava3.functions.Action
import logging.Logger

/**
 * Completion callback of the tracker's streams; [kind] names the stream in the log line (0: the
 * user sync).
 */
class CompletionAction(private val kind: Int) : Action {
    override fun run() {
        Logger.log("location stream $kind completed")
    }
}
