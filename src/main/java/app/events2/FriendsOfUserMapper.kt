/*
 * Maps follow records to User objects for one user id, keeping only records whose other side is
 * present.
 */
package app.events2

import com.sytazo.app.models.User
import com.sytazo.app.models.followRequest.FollowRequest
import io.reactivex.rxjava3.functions.Function

/**
 * A user's friends from the follow records GET users/{userId}/friends answers: in each record the
 * other side of the user, with the record attached as its current follow request.
 */
class FriendsOfUserMapper(private val userId: String) : Function<List<FollowRequest>, List<User>> {
    override fun apply(requests: List<FollowRequest>): List<User> = requests.mapNotNull { request ->
        val friend = if (request.requesterId == userId || request.requester?.id == userId) request.requested else request.requester
        // A null other side is dropped; otherwise the record is set on that User object itself.
        friend?.also { it.currentFollowRequest = request }
    }
}
