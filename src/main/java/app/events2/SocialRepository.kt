/*
 * Implements follow and friend operations on top of FollowService. Each method builds the request
 * from its arguments, wraps the call with a fresh Gson adapter from MultiHolder and subscribes it
 * on the IO scheduler. Calls that change state also attach a success or completion hook that
 * receives this repository. The follow-request loaders map raw requests to users through
 * FollowRequestUsersMapper or PendingFollowRequestMapper. Nothing reaches the network until the
 * returned Maybe or Completable is subscribed.
 */
package app.events2

import analytics.Analytics
import app.api.FollowService
import app.util.MultiHolder
import com.google.gson.Gson
import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.models.BlockedUser
import com.sytazo.app.models.Contact
import com.sytazo.app.models.User
import com.sytazo.app.models.filter.FilterSearch
import com.sytazo.app.models.filter.FilterSearchParam
import com.sytazo.app.models.followRequest.FollowRequest
import com.sytazo.app.models.params.FollowRequestsParams
import app.actions.ParticipantRemovalMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import app.state.reducer.ActionReducer
import app.repository.FollowRepository
import app.messenger.RefreshAction
import repository.UserSource

/**
 * The four properties below have no initializer and are set only in the init block at the end of
 * the class.
 */
class SocialRepository(gson: Gson, cache: Analytics, followService: FollowService, userStore: UserSource, eventBus: ActionReducer) : MultiHolder(gson), FollowRepository {
    val cache: Analytics
    val api: FollowService
    val userStore: UserSource
    val eventBus: ActionReducer

    /**
     * The filter goes through removeLatLng before it is wrapped in the search parameter.
     */
    override fun searchUsers(term: String): Maybe<List<User>> {
        val filterSearch = FilterSearch(term)
        filterSearch.removeLatLng()
        val param = FilterSearchParam(filterSearch)
        val maybe = api.searchUsers(param)
        // Each call is wrapped with a fresh Gson adapter and subscribed on Schedulers.io(); the other
        // methods follow the same pattern.
        return maybe.lift(newGsonAdapter()).subscribeOn(Schedulers.io())
    }

    /**
     * FollowConsumer gets this repository and runs only on success, so an empty Maybe or an error
     * skips it.
     */
    override fun followUser(userId: String): Maybe<FollowRequest> {
        val maybe = api.followUser(userId)
        return maybe.lift(newGsonAdapter()).subscribeOn(Schedulers.io()).doOnSuccess(FollowConsumer<Any>(this))
    }

    /**
     * params.at and params.status are unwrapped with !! when the method is called, not when it is
     * subscribed, so a null throws at once. The at value becomes a paginator through DateUtils2.
     */
    override fun loadFollowRequests(params: FollowRequestsParams): Maybe<List<User>> {
        val at = DateUtils2.getDatePaginator(params.at!!)
        val status = params.status!!
        val count = params.count
        val order = params.order
        val maybe = api.getFollowRequests(at, status, count, order)
        val lift = maybe.lift(newGsonAdapter())
        val mapper = FollowRequestUsersMapper<Any, Any>(params)
        @Suppress("UNCHECKED_CAST")
        return (lift.map(mapper) as Maybe<List<User>>).subscribeOn(Schedulers.io())
    }

    /**
     * Page size is fixed at 20 and params.count is not read. The search text goes both to the API
     * and to the mapper.
     */
    override fun loadFriends(search: String, params: FollowRequestsParams): Maybe<List<User>> {
        val at = DateUtils2.getDatePaginator(params.at!!)
        val order = params.order
        val maybe = api.getFriends(search, at, 20, order)
        val lift = maybe.lift(newGsonAdapter())
        val mapper = FriendsOfUserMapper(search)
        @Suppress("UNCHECKED_CAST")
        return (lift.map(mapper) as Maybe<List<User>>).subscribeOn(Schedulers.io())
    }

    /**
     * Needs at, type and status to be non-null at call time. Like loadFriends, it fixes the page
     * size at 20 instead of using params.count.
     */
    override fun loadFollowRequestsByType(params: FollowRequestsParams): Maybe<List<User>> {
        val at = DateUtils2.getDatePaginator(params.at!!)
        val type = params.type!!
        val status = params.status!!
        val maybe = api.getFollowRequestsByType(at, type, status, 20, params.order)
        val lift = maybe.lift(newGsonAdapter())
        val mapper = PendingFollowRequestMapper<Any, Any>(params)
        @Suppress("UNCHECKED_CAST")
        return (lift.map(mapper) as Maybe<List<User>>).subscribeOn(Schedulers.io())
    }

    /**
     * contact.id must be non-null when this is called. The success hook is
     * FollowCompletedConsumer, not the FollowConsumer used by followUser.
     */
    override fun followContact(contact: Contact): Maybe<FollowRequest> {
        val id = contact.id!!
        val maybe = api.followContact(id)
        return maybe.lift(newGsonAdapter()).subscribeOn(Schedulers.io()).doOnSuccess(FollowCompletedConsumer<Any>(this))
    }

    /**
     * The id comes from the user's currentFollowRequest and must be non-null at call time. The
     * pending branch of the follow-request mappers sets that field on each user.
     */
    override fun declineFollowRequest(user: User): Completable {
        val id = user.currentFollowRequest.id!!
        val completable = api.declineFollowRequest(id)
        return completable.lift(newGsonAdapter<Any>()).subscribeOn(Schedulers.io()).doOnComplete(ParticipantRemovalMapper(2, this, user))
    }

    /**
     * Here the completion hook is attached before subscribeOn, unlike the sibling methods. It
     * still fires only after the unfollow call completes.
     */
    override fun unfollowUser(user: User): Completable {
        val id = user.id
        val completable = api.unfollowUser(id)
        return completable.lift(newGsonAdapter<Any>()).doOnComplete(UserActionRunnable(0, this, user)).subscribeOn(Schedulers.io())
    }

    /**
     * Needs the user's currentFollowRequest id, as declineFollowRequest does. On success,
     * AcceptFollowConsumer receives both this repository and the user.
     */
    override fun acceptFollowRequest(user: User): Maybe<FollowRequest> {
        val id = user.currentFollowRequest.id!!
        val maybe = api.acceptFollowRequest(id)
        return maybe.lift(newGsonAdapter()).subscribeOn(Schedulers.io()).doOnSuccess(AcceptFollowConsumer<Any>(this, user))
    }

    override fun loadBlockedUsers(): Maybe<List<BlockedUser>> {
        val maybe = api.getBlockedUsers()
        return maybe.lift(newGsonAdapter()).subscribeOn(Schedulers.io())
    }

    /**
     * On completion, RefreshAction runs with this repository and the value 1.
     */
    override fun cancelFollowRequest(user: User): Completable {
        val id = user.currentFollowRequest.id!!
        val completable = api.cancelFollowRequest(id)
        return completable.lift(newGsonAdapter<Any>()).subscribeOn(Schedulers.io()).doOnComplete(RefreshAction(this, 1))
    }

    override fun loadReferees(): Maybe<List<User>> {
        val maybe = api.getReferees()
        return maybe.lift(newGsonAdapter()).subscribeOn(Schedulers.io())
    }

    /**
     * The result count is fixed at 25.
     */
    override fun searchFriends(term: String): Maybe<List<User>> {
        val maybe = api.searchFriends(25, term)
        return maybe.lift(newGsonAdapter()).subscribeOn(Schedulers.io())
    }

    /**
     * Runs after MultiHolder has received gson. Every property must be set here, because none has
     * an initializer.
     */
    init {
        this.api = followService
        this.cache = cache
        this.userStore = userStore
        this.eventBus = eventBus
    }
}
