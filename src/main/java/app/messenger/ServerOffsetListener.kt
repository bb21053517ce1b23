package app.messenger

import database.ListenerError
import database.ValueListener
import holder.ValueHolder
import logging.Logger
import node.NodeWrapper

class ServerOffsetListener(val serverClock: ServerClock) : ValueListener {
    override fun onDataChange(snapshot: ValueHolder) {
        // The listener's payload is assumed to be a NodeWrapper holding a Long; any other shape
        // throws here instead of being skipped.
        serverClock.offsetMillis = (snapshot.payload as NodeWrapper).content.value as Long
        Logger.log("server offset = ${serverClock.offsetMillis}")
    }

    /**
     * Cancellation is ignored, so the clock keeps the last offset it received.
     */
    override fun onCancelled(error: ListenerError) {}
}
