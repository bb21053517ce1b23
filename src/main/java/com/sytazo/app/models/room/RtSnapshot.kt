/*
 * Maps string keys to RoomRt entries; rooms starts as an empty map but may be null.
 */
package com.sytazo.app.models.room

import java.io.Serializable
import java.util.HashMap

data class RtSnapshot (
    val rooms: HashMap<String, RoomRt>? = HashMap()
) : Serializable
