/*
 * Logs the user out through the user source, then reloads rooms.
 */
package com.sytazo.app.ui.base

suspend fun clearDb(m: BaseViewModel) {
    m.environment.userSource().logout()
    m.environment.roomSource().loadRooms()
}
