/*
 * Decides whether an incoming room update should be dropped, with true meaning abort. It checks
 * the room's last message against the room on screen, the stored copy of the room, the message's
 * age and the room's status. Each check reaches its dependencies through ComponentHolder's
 * appComponent cast to AppComponent, so that component must be set before these run. The suspend
 * checks query roomSource, and the log calls run the same checks again.
 */
package app.messenger2

import app.di.AppComponent
import session.SessionManager
import logging.Logger
import com.sytazo.app.models.Message
import com.sytazo.app.models.room.Room
import com.sytazo.app.models.User
import extensions.otherUserId
import extensions.recipient
import holder.ComponentHolder as ViewUtils

object RoomUtils {
    /** The id of the room's other user; null without a room. */
    @JvmStatic
    fun getOtherUserId(room: Room?): String? = room?.otherUserId()

    /** The room's other user (the one the chat is with). */
    @JvmStatic
    fun getOtherUser(room: Room?): User = room!!.recipient()

    /**
     * True only when the room status holder's roomStatus equals this id.
     */
    fun isCurrentRoomVisible(roomId: String): Boolean {
        val appComponent =
            ViewUtils.appComponent as AppComponent
        val currentRoom = appComponent.componentGraph
            .eventsUiState.roomStatusHolder.roomStatus

        Logger.log("currentRoomVisible + $currentRoom")
        return currentRoom == roomId
    }

    suspend fun abortIfNeeded(room: Room): Boolean {
        Logger.log(
            "isCurrentUserSender ${room.lastMessage?.senderId == SessionManager.currentUserId}"
        )
        Logger.log("isCurrentRoomVisible ${isCurrentRoomVisible(room.id)}")

        Logger.log("isSameAsLastMessage ${isSameAsLastMessage(room)}")
        Logger.log("isRoomNotEligible ${isRoomIneligible(room)}")
        Logger.log("isLessThan1second ${room.lastMessage?.let { isRecentMessage(it) }}")
        // Returns false, letting the update through, only when a last message exists, the room
        // isn't on screen, its last message id differs from the stored room's and the message is
        // recent; even then a rejected, deleted or pending room aborts, and an older message
        // always aborts.
        return when {
            room.lastMessage == null -> true
            isCurrentRoomVisible(room.id) -> true
            isSameAsLastMessage(room) -> true
            isRecentMessage(room.lastMessage) -> isRoomIneligible(room)
            else -> true
        }
    }

    fun isRoomIneligible(room: Room): Boolean {
        return room.status == "rejected" || room.status == "deleted" || room.status== "pending"
    }

    suspend fun abortIfNeededForNewRoom(room: Room): Boolean {
        Logger.log(
            "isCurrentUserSender ${room.lastMessage?.senderId == SessionManager.currentUserId}"
        )
        Logger.log("isCurrentRoomVisible ${isCurrentRoomVisible(room.id)}")

        Logger.log("isSameAsLastMessage ${isSameAsLastMessage(room)}")

        // if the same message was already displayed
        if (room.lastMessage == null) return true
        if (isSameAsLastMessage(room)) return true

        // Unlike abortIfNeeded, this neither checks status nor aborts for a visible room, so any
        // recent message that isn't a repeat is let through.
        if (isRecentMessage(room.lastMessage)) {
            return false
        }
        return true
    }

    fun isRecentMessage(message: Message): Boolean {
        val appComponent =
            ViewUtils.appComponent as AppComponent
        val now = appComponent.componentGraph.clock.now()

        // A message with no created date counts as 0 ms old and so as recent; one created 3000 ms
        // before clock.now() passes, and one created 5000 ms before does not.
        return now - (message.created?.time ?: now) <= 4000L
    }

    suspend fun isSameAsLastMessage(room: Room) : Boolean {
        val appComponent =
            ViewUtils.appComponent as AppComponent
        val componentGraph = appComponent.componentGraph
        val dbRoom = componentGraph.roomSource.getRoomById(room.id)
        // The update counts as a repeat only if a stored copy exists, both sides have a created
        // date, both have a last message and the last message ids match.
        val abortMessage =
            dbRoom != null
                    && dbRoom.lastMessage != null
                    && room.lastMessage != null
                    && room.created != null
                    && dbRoom.created != null
                    && room.lastMessageId == dbRoom.lastMessageId

        return abortMessage
    }
}
