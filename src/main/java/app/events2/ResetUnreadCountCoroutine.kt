/*
 * Suspending step that writes the given room through the owner's room store.
 */
package app.events2

import com.sytazo.app.models.room.Room

class ResetUnreadCountCoroutine(val owner: MessengerImpl, val room: Room){
    suspend fun execute() {
        owner.roomStore.updateRoom(room)
    }
}
