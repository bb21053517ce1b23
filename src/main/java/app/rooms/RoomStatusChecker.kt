/*
 * Static helpers over room status data. One reads a room's own status fields and the current
 * user's id to decide muting, one turns a loosely typed snapshot map into typed statuses without
 * ever throwing, and one narrows that result to the deleted rooms.
 */
package app.rooms

import com.sytazo.app.models.room.Room
import com.sytazo.app.models.room.RoomStatusRt
import session.SessionManager

/**
 * Reads the realtime room statuses ("users/{id}/rooms/all": one entry per room id, each holding the
 * room's status and unread count) and the muted state of a room.
 */
object RoomStatusChecker {

    /**
     * A room is muted when its status, or the current user's entry in its statuses, is "muted".
     */
    @JvmStatic
    fun isMuted(room: Room): Boolean {
        // Null when the statuses map has no entry for the current user id, and null never matches
        // "muted".
        val own = room.statuses[SessionManager.currentUserId()]
        return room.status == "muted" || own == "muted"
    }

    /**
     * Maps each room id of the snapshot to its status; entries that are not maps are skipped and
     * missing fields keep RoomStatusRt's defaults. The document holds the rooms under "rooms"
     * (RtRoomStatusSnapShot).
     */
    @JvmStatic
    fun parseStatuses(data: Map<String, Any?>): MutableMap<String, RoomStatusRt> {
        // LinkedHashMap keeps the snapshot's iteration order of room ids.
        val statuses = LinkedHashMap<String, RoomStatusRt>()
        // A missing or non-map "rooms" value yields an empty map.
        val rooms = data["rooms"] as? Map<*, *> ?: return statuses
        for ((roomId, value) in rooms) {
            if (roomId !is String) continue
            val fields = value as? Map<*, *> ?: continue
            val status = RoomStatusRt()
            (fields["status"] as? String)?.let { status.status = it }
            (fields["unreadCount"] as? Number)?.let { status.unreadCount = it.toInt() }
            statuses[roomId] = status
        }
        return statuses
    }

    /**
     * The entries whose status is "deleted".
     */
    @JvmStatic
    fun filterDeleted(statuses: Map<String, RoomStatusRt>): Map<String, RoomStatusRt> {
        // Returns a new map, which is empty when no room is deleted.
        return statuses.filterValues { it.status == "deleted" }
    }
}
