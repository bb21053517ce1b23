/*
 * Processes one incoming room. The unread count rises when abortIfNeeded is false and someone else
 * sent the last message. The mapped room is then inserted if needed, others' messages go to
 * preferences.sendMessage, and roomIdSubject gets the id when the insert result's second value is
 * true.
 */
package app.messenger

import session.SessionManager
import logging.Logger
import app.messenger2.RoomUtils
import app.notify.RoomNotifier
import com.sytazo.app.global.RealTimeService
import com.sytazo.app.models.room.Room
import kotlinx.coroutines.CoroutineScope

class RoomRegistrationCoroutine(mappedRoom: Room, room: Room, service: RealTimeService) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!RoomUtils.abortIfNeeded(mappedRoom)) {
            // The sender is read from room here but from mappedRoom below. room.lastMessage must
            // carry a senderId, since !! throws otherwise.
            val senderId = room.lastMessage.senderId!!
            if (senderId != SessionManager.getCurrentUserId()) {
                RoomNotifier.incrementUnread(mappedRoom)
            }
        }
        val insertMessage = service.chatRepository.insertRoomIfNeeded(mappedRoom)
        Logger.log("insertMessage")
        if (mappedRoom.lastMessage.senderId != SessionManager.getCurrentUserId()) {
            service.preferences.sendMessage(mappedRoom.lastMessage)
        }
        if (insertMessage.second) {
            service.roomIdSubject.onNext(room.id)
        }
    }

    val mappedRoom: Room = mappedRoom
    val room: Room = room
    val service: RealTimeService = service
}
