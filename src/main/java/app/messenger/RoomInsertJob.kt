/*
 * Handles a room update: notifies for unmuted rooms whose last sender is another user, stores the
 * room if needed, sends its last message, then publishes the old room's id.
 */
package app.messenger

import app.auth.AuthUtils
import app.logging.LogUtils
import app.notify.RoomNotifier
import app.rooms.RoomStatusChecker
import com.sytazo.app.global.RealTimeService
import com.sytazo.app.models.room.Room

suspend fun roomInsertJob(
    newRoom: Room,
    oldRoom: Room,
    service: RealTimeService
) {
  val isMuted = RoomStatusChecker.isMuted(newRoom)
  if (!isMuted) {
    // The sender is read from oldRoom, not newRoom, and a null senderId throws here.
    val senderId = oldRoom.lastMessage.senderId!!
    // only messages sent by another user are announced
    if (senderId != AuthUtils.currentUserId()) {
      RoomNotifier.add(newRoom)
    }
  }
  /*save room*/
  service.chatRepository.insertRoomIfNeeded(newRoom)
  LogUtils.debug("insertMessage and reload")
  service.messageRepository.sendMessage(newRoom.lastMessage)
  service.roomIdSubject.onNext(oldRoom.id)
}
