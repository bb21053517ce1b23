/*
 * Holds a room's status, starting as "pending", and its unread count.
 */
package com.sytazo.app.models.room

import com.sytazo.app.models.Base

import java.util.HashMap

data class RoomStatusRt(
    var status:String = "pending",
    var unreadCount:Int = 0
) : Base() {

    /**
     * The map keys match the property names, so the map mirrors the two fields one to one.
     */
    override fun toMap(): MutableMap<String, Any> {
        val data = HashMap<String,Any>()
        data["status"] = status
        data["unreadCount"] = unreadCount
        return data
    }
}
