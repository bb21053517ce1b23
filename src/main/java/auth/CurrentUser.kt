package auth

import session.SessionManager

/**
 * The signed-in user as the map screen asks for it.
 */
object CurrentUser {

    /** the signed-in user's id, null when signed out */
    @JvmStatic
    fun id(): String? = SessionManager.getCurrentUserId()
}
