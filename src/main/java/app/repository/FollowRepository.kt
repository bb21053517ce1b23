package app.repository

import com.sytazo.app.models.Contact
import com.sytazo.app.models.User
import com.sytazo.app.models.params.FollowRequestsParams
import com.sytazo.app.models.BlockedUser
import com.sytazo.app.models.followRequest.FollowRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * Follows, follow requests, friends and blocked users (FollowService, through SocialRepository).
 */
interface FollowRepository {

    // The names are the ones SocialRepository implements and its callers use; each comment gives
    // the endpoint the implementation calls.

    /** POST users/s */
    fun searchUsers(term: String): Maybe<List<User>>

    /** POST users/{userId}/follow */
    fun followUser(userId: String): Maybe<FollowRequest>

    /** GET me/follow-requests (at, status, count, order) */
    fun loadFollowRequests(params: FollowRequestsParams): Maybe<List<User>>

    /** GET users/{userId}/friends; search is the user id */
    fun loadFriends(search: String, params: FollowRequestsParams): Maybe<List<User>>

    /** GET me/follow-requests (at, type, status, count, order) */
    fun loadFollowRequestsByType(params: FollowRequestsParams): Maybe<List<User>>

    /** POST shared-contacts/{contactId}/follow */
    fun followContact(contact: Contact): Maybe<FollowRequest>

    /** POST follow-requests/{requestId}/decline, the user's current follow request */
    fun declineFollowRequest(user: User): Completable

    /** POST users/{userId}/unfollow */
    fun unfollowUser(user: User): Completable

    /** POST follow-requests/{requestId}/accept, the user's current follow request */
    fun acceptFollowRequest(user: User): Maybe<FollowRequest>

    /** GET me/blocked-users */
    fun loadBlockedUsers(): Maybe<List<BlockedUser>>

    /** POST follow-requests/{requestId}/cancel, the user's current follow request */
    fun cancelFollowRequest(user: User): Completable

    /** GET me/referees */
    fun loadReferees(): Maybe<List<User>>

    /** POST me/friends/search (limit 25) */
    fun searchFriends(term: String): Maybe<List<User>>
}
