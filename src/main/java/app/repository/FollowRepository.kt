package app.repository

import com.sytazo.app.models.Contact
import com.sytazo.app.models.User
import com.sytazo.app.models.params.FollowRequestsParams
import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.internal.operators.maybe.MaybePeek
import io.reactivex.rxjava3.internal.operators.maybe.MaybeSubscribeOn
import com.sytazo.app.models.BlockedUser
import com.sytazo.app.models.followRequest.FollowRequest

/**
 * Follow and unfollow take the whole User, while the list loaders take a String id.
 */
interface FollowRepository {

    // ── Follow operations ────────────────────────────────────────────────

    fun followUser(user: User): CompletablePeek

    fun unfollowUser(user: User): CompletableSubscribeOn

    /**
     * Accept and decline share one params type, so a batch can be handled in a single call.
     */
    fun acceptFollowRequests(params: FollowRequestsParams): MaybeSubscribeOn<List<User>>

    fun declineFollowRequests(params: FollowRequestsParams): MaybeSubscribeOn<List<User>>

    fun updateFollowRequests(search: String?, params: FollowRequestsParams): MaybeSubscribeOn<List<User>>

    // ── Block operations ─────────────────────────────────────────────────

    fun blockUser(user: User): CompletablePeek

    /**
     * Unblocking returns a Maybe while blocking returns a Completable, so only unblocking may
     * yield a value.
     */
    fun loadBlockedUsers(): MaybeSubscribeOn<List<User>>

    fun loadContactByPhone(userId: String): MaybePeek<FollowRequest>

    fun searchFriends(term: String): MaybeSubscribeOn<List<User>>

    /**
     * The lookup is keyed by a Contact; a number with no matching user can complete empty.
     */
    fun saveContact(contact: Contact): MaybePeek<FollowRequest>

    fun loadFollowing(): MaybeSubscribeOn<List<BlockedUser>>

    fun loadUserProfile(user: User): MaybePeek<FollowRequest>

    fun searchUsers(term: String): MaybeSubscribeOn<List<User>>
}
