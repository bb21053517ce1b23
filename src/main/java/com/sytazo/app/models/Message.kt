/*
 * Chat message model with value equality over all eight constructor fields and a map form for
 * writes. toMap copies only body, senderId and roomId, so id, tempId, created, status and metadata
 * are left out of that map.
 */
package com.sytazo.app.models

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date
import java.util.HashMap

data class Message(
    var id: String = "",

    var tempId: String = "",

    var body: String? = "",

    var senderId: String? = null,

    @ServerTimestamp
    var created: Date? = null,

    var roomId: String? = null,

    var messageStatus: String = "",

    var metadata: HashMap<String, Any>? = null,

    ) : Base() {

    companion object {
        private const val PROP_BODY = "body"
        private const val PROP_SENDER = "sender"
        private const val PROP_SENDER_ID = "senderId"
        private const val PROP_CREATED = "created"
    }

    /**
     * Compares field by field, so two messages differing only in tempId are unequal; an instance
     * of a subclass never equals a Message because javaClass must match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Message

        if (id != other.id) return false
        if (tempId != other.tempId) return false
        if (body != other.body) return false
        if (senderId != other.senderId) return false
        if (created != other.created) return false
        if (roomId != other.roomId) return false
        if (messageStatus != other.messageStatus) return false
        if (metadata != other.metadata) return false

        return true
    }

    /**
     * Folds each field's hash in with multiplier 31, using 0 for null fields, so messages that are
     * equal also hash equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + tempId.hashCode()
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (senderId?.hashCode() ?: 0)
        result = 31 * result + (created?.hashCode() ?: 0)
        result = 31 * result + (roomId?.hashCode() ?: 0)
        result = 31 * result + messageStatus.hashCode()
        result = 31 * result + (metadata?.hashCode() ?: 0)
        return result
    }

    override fun toMap(): Map<String, Any> {
        val result = HashMap<String, Any>()

        // Each !! throws NullPointerException when its field is null, so body, senderId and roomId
        // must all be set before calling toMap.
        result[PROP_BODY] = this.body!!
        result[PROP_SENDER_ID] = this.senderId!!
        result["roomId"] = this.roomId!!

        return result
    }
}
