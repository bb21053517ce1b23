package com.sytazo.app.models

import com.google.gson.annotations.SerializedName
import java.util.Comparator
import java.util.Date

/**
 * The object which represent the comment associated to an event
 *
 */
data class EventComment(
        var id: String? = null,
        var body: String = "",
        var created: Date = Date(),

        @SerializedName("activityId")
        var eventId: String = "",

        var senderId: String = "",
        var sender: User? = null,

        var isDirty: Boolean = false,
        var userType: String = "none",

        var hostId: String = "",
        var uuid: String? = null
) : Base(), Comparator<EventComment> {

    override fun toMap(): Map<String, Any> {
        return hashMapOf(
                "id" to (id ?: ""),
                "body" to body,
                "created" to created,
                "eventId" to eventId,
                "senderId" to senderId
        )
    }

    override fun compare(o1: EventComment, o2: EventComment): Int {
        return o1.created.compareTo(o2.created)
    }

    override fun equals(other: Any?): Boolean {
        // Null or non-EventComment arguments are never equal.
        val eventComment = other as? EventComment ?: return false
        // When either comment has a uuid but no id yet, uuids are compared; otherwise ids are
        // compared, so two comments without ids and uuids are equal.
        return if ((eventComment.uuid != null && eventComment.id == null) || (uuid != null && id == null)) uuid == eventComment.uuid else id == eventComment.id
    }

    override fun hashCode(): Int {
        // Equality may match on either the id or the uuid, so a single shared hash keeps
        // equal comments consistent.
        return 0
    }
}
