/*
 * Holds one notification decoded from JSON: id, update time, author, type-specific payload and
 * extra. Equality and hash use only id, so copies with different contents or read state count as
 * one in sets and maps. Because isRead is transient, Gson neither reads nor writes it, and it
 * starts as true.
 */
package com.sytazo.app.models.notifications

import com.sytazo.app.models.User
import com.sytazo.app.models.notifications.payload.BasePayload

import com.google.gson.annotations.SerializedName as SerializedKey

import java.util.Date

data class TypedNotification(
    @field:SerializedKey("_id")
    val id: String,
    val updated: Date?,
    val authorId: String,
    val author: User?,
    val payload: BasePayload?,
    val type: String,
    val until: String?,
    val extra: Any?,
    @Transient
    var isRead: Boolean = true
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TypedNotification

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
