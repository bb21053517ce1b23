/*
 * Extends FollowRepository with a block step that finds the user's direct room through the room
 * source of the app graph and archives it; with no such room nothing changes.
 */
package app.events2

import app.di.AppComponent
import app.repository.FollowRepository
import holder.ComponentHolder

/**
 * The local side of blocking a user, once the server took the block: the direct room with that
 * user is archived, so it leaves the messenger's list.
 */
suspend fun FollowRepository.blockUser(userId: String) {
    val rooms = (ComponentHolder.component as AppComponent).componentGraph().roomSource()
    val room = rooms.getRoomByUserId(userId) ?: return
    rooms.archiveRoom(room)
}
