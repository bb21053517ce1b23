/*
 * Gives screens the room list's loading flag without the ability to emit it.
 */
package app.state.reducer

import app.events.RoomStatusHolder
import io.reactivex.rxjava3.core.Observable

/**
 * The sync status of the room list: [loading] is true while the rooms are read from the server (GET rooms) and
 * false once they are stored or the request failed.
 */
class RoomSyncStatus(holder: RoomStatusHolder) {
    /**
     * hide() stops subscribers from casting the stream back to the subject.
     */
    val loading: Observable<Boolean> = holder.roomSignal.hide()
}
