/*
 * Pairs a room document with a type string for writing as a map.
 */
package com.sytazo.app.models.room

import com.sytazo.app.models.Base

import java.util.HashMap

class RoomRt(
    var doc: Room? = null,
    var type: String? =null
) : Base() {

    override fun toMap(): MutableMap<String, Any> {
        val data = HashMap<String,Any>()
        // Null fields are replaced by an empty Room() and an empty string, because the map takes
        // only non-null values.
        data["doc"] = doc ?: Room()
        data["type"] = type ?: ""
        return data
    }
}
