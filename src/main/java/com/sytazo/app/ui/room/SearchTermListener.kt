/*
 * Declares a listener that receives a search term and room-list callbacks.
 */
package com.sytazo.app.ui.room

interface SearchTermListener: RoomListAdapter.RoomListDelegate {
    fun searchTerm(term: String)
}
