/*
 * Turns a list of follow requests into the users a follow list shows, keeping the requests' order.
 */
package lists

import com.sytazo.app.models.User
import com.sytazo.app.models.followRequest.FollowRequest

/**
 * List helpers of the follow lists.
 */
object ListUtils {

    /**
     * For each follow request, the user on the other side of it from the given user: the requested
     * user when the given user sent the request, else the requester. Each one keeps the request as
     * its current follow request; a request without that user is left out.
     */
    @JvmStatic
    fun toOtherUsers(userId: String?, requests: List<FollowRequest>): List<User> =
        requests.mapNotNull { request ->
            val sent = request.requesterId == userId || request.requester?.id == userId
            val other = if (sent) request.requested else request.requester
            // Each returned user is changed in place to carry this request. With userId "a" and a
            // request from "a" to "b", user b is returned.
            other?.also { it.currentFollowRequest = request }
        }
}
