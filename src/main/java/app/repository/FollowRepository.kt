package app.repository

import com.sytazo.app.models.Contact
import com.sytazo.app.models.User
import com.sytazo.app.models.params.FollowRequestsParams
import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.internal.operators.maybe.MaybePeek
import io.reactivex.rxjava3.internal.operators.maybe.MaybeSubscribeOn

/**
 * Follow and unfollow take the whole User, while the list loaders take a String id.
 */
interface FollowRepository {

    // ── Follow operations ────────────────────────────────────────────────

    fun followUser(user: User): CompletablePeek

    fun unfollowUser(user: User): CompletablePeek

    /**
     * Accept and decline share one params type, so a batch can be handled in a single call.
     */
    fun acceptFollowRequests(params: FollowRequestsParams): MaybeSubscribeOn<*>

    fun declineFollowRequests(params: FollowRequestsParams): MaybeSubscribeOn<*>

    fun loadFollowRequests(): MaybeSubscribeOn<*>

    // ── Block operations ─────────────────────────────────────────────────

    fun blockUser(user: User): CompletableSubscribeOn

    /**
     * Unblocking returns a Maybe while blocking returns a Completable, so only unblocking may
     * yield a value.
     */
    fun unblockUser(user: User): MaybePeek<*>

    fun loadFollowers(userId: String): MaybeSubscribeOn<*>

    fun loadUserFollowing(userId: String, params: FollowRequestsParams): MaybeSubscribeOn<*>

    /**
     * The lookup is keyed by a Contact; a number with no matching user can complete empty.
     */
    fun loadUserByPhoneNumber(contact: Contact): MaybePeek<*>

    fun loadFollowing(): MaybeSubscribeOn<*>

    fun loadUserProfile(username: String): MaybeSubscribeOn<*>

    fun searchUsers(query: String): MaybePeek<*>
}
