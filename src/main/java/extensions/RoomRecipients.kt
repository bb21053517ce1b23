/*
 * Finds a conversation's other user by comparing its recipients with the session's id. The id,
 * avatar and row helpers all derive from recipient.
 */
package extensions

import com.sytazo.app.models.User
import com.sytazo.app.models.room.Room
import session.SessionManager

/**
 * The other user of a conversation: the recipient that is not the signed-in user (the first
 * recipient when every one is, as in a room with oneself).
 */
fun Room.recipient(): User {
    val me = SessionManager.getCurrentUserId()
    val users = recipients.values
    // Recipients me and user B give user B, and only me gives me. An empty recipient map makes
    // first() throw NoSuchElementException.
    return users.firstOrNull { it.id != me } ?: users.first()
}

/** The id of the room's other user. */
fun Room.otherUserId(): String = recipient().id

/** The user a room row shows: its other user. */
fun Room.userFor(): User = recipient()

/** The user whose avatar a received message of the room shows: its other user. */
fun Room.avatar(): User = recipient()
