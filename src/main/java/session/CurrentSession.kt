/*
 * A single static entry point returning SessionManager's current user id, which is null when
 * nobody is signed in.
 */
package session

/** The signed-in session as the profile screen asks for it: the signed-in user's id. */
object CurrentSession {
    @JvmStatic
    fun userId(): String? = SessionManager.currentUserId()
}
