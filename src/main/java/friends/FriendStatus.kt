/*
 * Derives the friend relation from the follow request embedded in a user, using the session's id
 * to tell which way the request went.
 */
package friends

import com.sytazo.app.libs.utils.ListUtils
import com.sytazo.app.models.User
import session.SessionManager

/**
 * The relation of the signed-in user to [user], read from the follow request the server attaches
 * to the user it returns: "accepted" is a friend; "pending" is a request sent by me (PENDING) or
 * to me (RECEIVED); anything else, or no request, is no relation.
 */
fun getFriendStatus(user: User): ListUtils.FriendRequest {
    val request = user.currentFollowRequest ?: return ListUtils.FriendRequest.IRREGULAR
    return when (request.status) {
        "accepted" -> ListUtils.FriendRequest.FRIENDS
        "pending" -> if (request.requesterId == SessionManager.currentUserId()) {
            ListUtils.FriendRequest.PENDING
        } else {
            ListUtils.FriendRequest.RECEIVED
        }
        else -> ListUtils.FriendRequest.IRREGULAR
    }
}
