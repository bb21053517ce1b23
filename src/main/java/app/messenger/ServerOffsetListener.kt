package app.messenger

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import logging.Logger

class ServerOffsetListener(val serverClock: ServerClock) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // The value is assumed to be a Long; any other shape throws here instead of being skipped.
        serverClock.offsetMillis = snapshot.getValue(Long::class.java) as Long
        Logger.log("server offset = ${serverClock.offsetMillis}")
    }

    /**
     * Cancellation is ignored, so the clock keeps the last offset it received.
     */
    override fun onCancelled(error: DatabaseError) {}
}
