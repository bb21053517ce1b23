package app.messenger

import app.services.ServerTimeStamp
import com.google.firebase.database.FirebaseDatabase
import `j$`.time.Instant
import `j$`.util.DesugarDate
import java.util.Date

class ServerClock : ServerTimeStamp {

    var offsetMillis: Long = 0

    init {
        // The server's clock offset is published by the Realtime Database under .info/serverTimeOffset
        FirebaseDatabase.getInstance().getReference(".info/serverTimeOffset").addValueEventListener(ServerOffsetListener(this))
    }

    override fun currentMillis() = Date().time + offsetMillis

    override fun currentDate(): Date = Instant.ofEpochMilli(currentMillis()).let(DesugarDate::from)
}
