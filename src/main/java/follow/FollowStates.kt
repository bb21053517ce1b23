/*
 * Maps a user's friend status and privacy to the numeric action code of the follow button.
 */
package follow

import com.sytazo.app.libs.utils.ListUtils
import com.sytazo.app.models.User
import friends.getFriendStatus

/** What a tap on a profile's follow button does (ProfileViewModel.routeFollowClick). */
object FollowStates {
    /**
     * 1 unfollow (already following), 2 send a follow request (private profile), 3 cancel my
     * pending request, 4 follow (public profile).
     */
    @JvmStatic
    fun stateOf(user: User): Int = when (getFriendStatus(user)) {
        ListUtils.FriendRequest.FRIENDS -> 1
        // RECEIVED and IRREGULAR fall to the else branch, so a user who asked me still gets 2 or
        // 4, depending on privacy.
        ListUtils.FriendRequest.PENDING -> 3
        else -> if (user.isPrivateOrFriends) 2 else 4
    }
}
