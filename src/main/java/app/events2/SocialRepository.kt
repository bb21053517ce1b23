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
import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap
import io.reactivex.rxjava3.internal.operators.maybe.MaybePeek
import io.reactivex.rxjava3.internal.operators.maybe.MaybeSubscribeOn
import io.reactivex.rxjava3.schedulers.Schedulers
import app.oblanex.ListPrefixMapper
import app.state.reducer.ActionReducer
import app.repository.FollowRepository
import app.messenger.RefreshAction
import repository.UserSource

class SocialRepository(gson: Gson, cache: Analytics, followService: FollowService, userStore: UserSource, eventBus: ActionReducer) : MultiHolder(gson), FollowRepository {
    val cache: Analytics
    val api: FollowService
    val userStore: UserSource
    val eventBus: ActionReducer

    /**
     * Lat/lng are removed from the filter so the user search is not restricted by location.
     */
    override fun searchUsers(term: String): MaybeSubscribeOn<List<User>> {
        val filterSearch = FilterSearch(term)
        filterSearch.removeLatLng()
        val param = FilterSearchParam(filterSearch)
        val maybe = api.searchUsers(param)
        // Each call is wrapped with a fresh Gson adapter and subscribed on Schedulers.io(); the other
        // methods follow the same pattern.
        return androidx.activity.k_2.m(maybe, maybe, newGsonAdapter()).h(Schedulers.io())
    }

    override fun loadContactByPhone(userId: String): MaybePeek<FollowRequest> {
        val maybe = api.followUser(userId)
        return androidx.activity.k_2.m(maybe, maybe, newGsonAdapter()).h(Schedulers.io()).d(FollowConsumer<Any>(this))
    }

    override fun acceptFollowRequests(params: FollowRequestsParams): MaybeSubscribeOn<List<User>> {
        // params.at and params.status must be set, otherwise the !! throws before any request is
        // made.
        val at = DateUtils2.getDatePaginator(params.at!!)
        val status = params.status!!
        val count = params.count
        val order = params.order
        val maybe = api.getFollowRequests(at, status, count, order)
        val lift = androidx.activity.k_2.m(maybe, maybe, newGsonAdapter())
        // The pending-status branch of the mapper needs requesters present in every request.
        val mapper = FollowRequestUsersMapper<Any, Any>(params)
        return MaybeMap(lift, mapper).h(Schedulers.io())
    }

    override fun updateFollowRequests(search: String, params: FollowRequestsParams): MaybeSubscribeOn<List<User>> {
        val at = DateUtils2.getDatePaginator(params.at!!)
        val order = params.order
        // Page size is fixed at 20 here, and search may be null.
        val maybe = api.getFriends(search, at, 20, order)
        val lift = androidx.activity.k_2.m(maybe, maybe, newGsonAdapter())
        val mapper = ListPrefixMapper(search)
        return MaybeMap(lift, mapper).h(Schedulers.io())
    }

    override fun declineFollowRequests(params: FollowRequestsParams): MaybeSubscribeOn<List<User>> {
        val at = DateUtils2.getDatePaginator(params.at!!)
        // type, status and at are all required.
        val type = params.type!!
        val status = params.status!!
        val maybe = api.getFollowRequestsByType(at, type, status, 20, params.order)
        val lift = androidx.activity.k_2.m(maybe, maybe, newGsonAdapter())
        val mapper = PendingFollowRequestMapper<Any, Any>(params)
        return MaybeMap(lift, mapper).h(Schedulers.io())
    }

    override fun saveContact(contact: Contact): MaybePeek<FollowRequest> {
        val id = contact.id!!
        val maybe = api.followContact(id)
        // FollowCompletedConsumer runs only after a successful response.
        return androidx.activity.k_2.m(maybe, maybe, newGsonAdapter()).h(Schedulers.io()).d(FollowCompletedConsumer<Any>(this))
    }

    override fun followUser(user: User): CompletablePeek {
        // These calls act on the user's attached follow request, so currentFollowRequest.id must
        // be set, for example by the pending mapper.
        val id = user.currentFollowRequest.id!!
        val completable = api.declineFollowRequest(id)
        return androidx.fragment.app.a_2.f(completable, completable, newGsonAdapter()).i(Schedulers.io()).b(ParticipantRemovalMapper(2, this, user))
    }

    override fun unfollowUser(user: User): CompletableSubscribeOn {
        val id = user.id
        val completable = api.unfollowUser(id)
        // The action is attached before subscribeOn, unlike followUser, where it is attached after
        // it.
        return androidx.fragment.app.a_2.f(completable, completable, newGsonAdapter()).b(UserActionRunnable(0, this, user)).i(Schedulers.io())
    }

    override fun loadUserProfile(user: User): MaybePeek<FollowRequest> {
        val id = user.currentFollowRequest.id!!
        val maybe = api.acceptFollowRequest(id)
        return androidx.activity.k_2.m(maybe, maybe, newGsonAdapter()).h(Schedulers.io()).d(AcceptFollowConsumer<Any>(this, user))
    }

    override fun loadFollowing(): MaybeSubscribeOn<List<BlockedUser>> {
        val maybe = api.getBlockedUsers()
        return androidx.activity.k_2.m(maybe, maybe, newGsonAdapter()).h(Schedulers.io())
    }

    override fun blockUser(user: User): CompletablePeek {
        val id = user.currentFollowRequest.id!!
        val completable = api.cancelFollowRequest(id)
        return androidx.fragment.app.a_2.f(completable, completable, newGsonAdapter()).i(Schedulers.io()).b(RefreshAction(this, 1))
    }

    override fun loadBlockedUsers(): MaybeSubscribeOn<List<User>> {
        val maybe = api.getReferees()
        return androidx.activity.k_2.m(maybe, maybe, newGsonAdapter()).h(Schedulers.io())
    }

    override fun searchFriends(term: String): MaybeSubscribeOn<List<User>> {
        // Search results are capped at 25.
        val maybe = api.searchFriends(25, term)
        return androidx.activity.k_2.m(maybe, maybe, newGsonAdapter()).h(Schedulers.io())
    }

    init {
        this.api = followService
        this.cache = cache
        this.userStore = userStore
        this.eventBus = eventBus
    }
}
