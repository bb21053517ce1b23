/*
 * Room row callbacks, plus onEventIntent, which takes a string.
 */
package com.sytazo.app.ui.room

interface RoomEventListener: RoomAdapter.RoomListener {
    fun onEventIntent(s: String)
}
