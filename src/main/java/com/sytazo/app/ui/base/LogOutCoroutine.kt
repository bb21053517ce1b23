/*
 * Suspending logout sequence for a BaseViewModel: it clears the session, real-time subscription,
 * state store and billing, logs out and reloads rooms, then sends LogOutAction to reducers, resets
 * them and posts false.
 */
package com.sytazo.app.ui.base

import action.LogOutAction
import session.SessionManager

suspend fun logOut(m: BaseViewModel) {
    SessionManager.getInstance().clear()
    m.unSubscribeToRtService()
    m.environment.stateStore().clearCache()
    m.environment.stateStore().resetState()
    m.environment.billing().disconnect()
    m.environment.userSource().logout()
    m.environment.roomSource().loadRooms()
    m.environment.reducer().reduceMain(LogOutAction())
    m.environment.reducer().reduceProfile(LogOutAction())
    // Replaces every state held by the reducer with a fresh instance
    m.environment.reducer().resetState()
    m.userLoggedOut.postValue(false)
}
