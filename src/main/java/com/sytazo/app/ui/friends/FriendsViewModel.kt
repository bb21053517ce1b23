/*
 * Loads a user's friends or my follow requests page by page and publishes them to nestedData for
 * the list. The intent is read once. start then seeds params and fires nextPage, whose chain pairs
 * each signal with the latest params. It drops a signal while a page is loading or when no page is
 * left, and passes each page to onPageLoaded, which deduplicates into users and moves the params'
 * cursor. Search runs on its own debounced chain and swaps the shown list without touching users.
 * Accept, decline and unfollow remove the user from users and repost the list.
 */
package com.sytazo.app.ui.friends

import androidx.core.util.Pair
import androidx.lifecycle.MutableLiveData
import app.di.AppComponentAccessors
import app.friends.FriendsScreenCallbacks
import app.gradient.applyAndRepost
import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopes
import com.sytazo.app.models.User
import com.sytazo.app.models.params.FollowRequestsParams
import com.sytazo.app.ui.base.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import session.SessionManager
import state.UserSelectionState
import java.util.concurrent.TimeUnit

/**
 * The friends screen: a user's friends ("accepted", GET users/{userId}/friends) or my follow
 * requests ("pending", GET me/follow-requests), page by page, with search (POST
 * me/friends/search), accept and decline of a request (POST follow-requests/{id}/accept |
 * /decline) and removal of a friend (POST users/{id}/unfollow).
 *
 * The intent gives the list type ("com.sytazo.app.friend.user.type") and, for another user's
 * friends, that user's id ("com.sytazo.app.friend.user.id").
 */
class FriendsViewModel(environment: AppComponentAccessors) : BaseViewModel(environment),
    FriendsScreenCallbacks {

    /**
     * Points at this view model, so list rows and the header call the overrides below.
     */
    @JvmField
    var inputs: FriendsScreenCallbacks = this

    /** "accepted" (friends) or "pending" (follow requests). */
    var friendsType: String = "accepted"

    /** Whose friends are listed; the signed-in user unless the intent names another. */
    var userId: String? = null

    /**
     * The state the list renders. It changes through applyAndRepost updaters and in places is
     * mutated in place.
     */
    val nestedData = MutableLiveData(UserSelectionState())
    /**
     * True from a page request until onPageLoaded runs.
     */
    val loaderLiveData = MutableLiveData<Boolean>()
    /** (requester, declined): shown as "x is now your friend" or "request declined". */
    val displayMessageLiveData = MutableLiveData<Pair<User?, Boolean>>()
    /**
     * Each of these live values carries one screen action: a toast, a dialog or a navigation to
     * invite, profile, requests or blocked users.
     */
    val displayMessageUnfollowLiveData = MutableLiveData<User>()
    val showDeleteFriend = MutableLiveData<User>()
    val showInviteFriends = MutableLiveData<Boolean>()
    val showProfileLiveData = MutableLiveData<User>()
    val showRequestLiveData = MutableLiveData<Boolean>()
    val showBlockedUser = MutableLiveData<Boolean>()

    /**
     * Each emission asks for one page. It is dropped while a page loads or after a short page.
     */
    private val nextPage = PublishSubject.create<Boolean>()
    /**
     * Created with a default value, so withLatestFrom has params for the very first nextPage
     * signal. The same object is kept, and onPageLoaded moves its cursor in place.
     */
    private val params = BehaviorSubject.createDefault(FollowRequestsParams())
    private val searchTerm = PublishSubject.create<String>()
    /**
     * Becomes false once a page returns fewer users than params.count, which ends paging.
     */
    private var canLoadNextPage = true
    private var loading = false
    /**
     * Every user loaded so far, deduplicated by id. Search never replaces it, so clearing the term
     * can restore it.
     */
    private var users: MutableList<User> = mutableListOf()

    /**
     * take(1) runs start once, even if the intent is emitted again.
     */
    init {
        intent()
            .take(1)
            .subscribe({ intent ->
                friendsType = intent.getStringExtra("com.sytazo.app.friend.user.type") ?: "accepted"
                // With no user id in the intent, the list is the signed-in user's own.
                userId = intent.getStringExtra("com.sytazo.app.friend.user.id")
                    ?: SessionManager.getCurrentUserId()
                // start must wait for the intent, because it and loadPage read friendsType and
                // userId.
                start()
            }, { handleError(it) })

        // A page is asked for with the params of the page after the last one loaded.
        nextPage
            .withLatestFrom(params) { more, page -> combineRequests(more, page) }
            .filter { canLoadNextPage && !loading }
            .doOnNext { loading = true; loaderLiveData.postValue(true) }
            .concatMapMaybe { page -> loadPage(page).onErrorResumeNext { e -> handleError(e); Maybe.just(listOf()) } }
            .to(AutoDispose.autoDisposable(this))
            .subscribe({ page -> onPageLoaded(page) }, { handleError(it) })

        // Search runs for a term left unchanged for 300 ms; an empty term shows the list again.
        searchTerm
            .debounce(300L, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .switchMapMaybe { term ->
                if (term.isEmpty()) {
                    // An empty term yields a copy of users. The subscriber below recognises it by
                    // equal content and restores the full list.
                    Maybe.just(users.toList())
                } else {
                    // switchMapMaybe drops a search still running when the term changes. A failed
                    // search shows its error and an empty result.
                    environment.followRepository().searchFriends(term)
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext { e -> handleError(e); Maybe.just(listOf()) }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(this))
            .subscribe({ found ->
                if (found === users || found == users) {
                    // back from a search: the selection (the results) goes, the list shows again
                    nestedData.value?.selectedUsers = mutableListOf()
                    // The search selection is cleared in place, then the full list and its count
                    // are reposted.
                    nestedData.applyAndRepost(CopyUsersUpdater(users))
                    nestedData.applyAndRepost(CountUpdater(users.size))
                } else {
                    // Search results replace the shown users and may set the empty state; users
                    // itself keeps the loaded pages.
                    nestedData.applyAndRepost(SetUsersAndEmptyUpdater(found))
                }
            }, { handleError(it) })
    }

    /**
     * own is true when the list belongs to the signed-in user, the only case where the
     * blocked-users entry is shown, and only on the friends tab.
     */
    private fun start() {
        val own = userId == SessionManager.getCurrentUserId()
        showBlockedUser.postValue(own && friendsType == "accepted")
        if (friendsType == "pending") {
            nestedData.applyAndRepost(PendingRequestsUpdater(this, "pending"))
            params.onNext(FollowRequestsParams(status = "pending"))
        } else {
            // Set in place without a post, so the change reaches observers with the next
            // applyAndRepost.
            nestedData.value?.isLoading = own
            nestedData.value?.status = "accepted"
            params.onNext(FollowRequestsParams())
        }
        // Requests the first page. For pending requests the status is already in params.
        nextPage.onNext(true)
    }

    /** The page after [params] when more are wanted; the same page otherwise. */
    private fun loadPage(page: FollowRequestsParams): Maybe<List<User>> {
        // Pending requests come from the signed-in user's follow requests, friends from userId's
        // friends. The request runs on the io scheduler.
        val repository = environment.followRepository()
        val request = if (friendsType == "pending") {
            repository.loadFollowRequests(page)
        } else {
            repository.loadFriends(userId ?: SessionManager.getCurrentUserId() ?: "", page)
        }
        return request.subscribeOn(Schedulers.io())
    }

    /**
     * Failed pages arrive here as empty lists. They clear loading and, being short, stop further
     * paging.
     */
    private fun onPageLoaded(page: List<User>) {
        loading = false
        loaderLiveData.postValue(false)
        // With count 20, a page of 20 keeps paging on and a page of 7 turns it off. If params has
        // no value, 20 is used.
        canLoadNextPage = page.size >= (params.value?.count ?: 20)
        // A user already loaded, for example one repeated at a page boundary, is not added twice.
        val added = page.filter { user -> users.none { it.id == user.id } }
        users.addAll(added)
        // The next page starts at the last friend loaded.
        val last = page.lastOrNull()?.currentFollowRequest?.created
        if (last != null) {
            // The cursor is written into the current params object, so the next withLatestFrom
            // reads it without a new emission. If the last user has no request date, the cursor
            // stays put.
            params.value?.at = last
        }
        nestedData.applyAndRepost(CopyUsersUpdater(users))
        // The count is shown only for friends; follow requests keep their own count.
        if (friendsType != "pending") {
            nestedData.applyAndRepost(CountUpdater(users.size))
        }
        if (users.isEmpty()) {
            // Runs after every page, whatever its size, as long as nothing has been loaded at all.
            nestedData.applyAndRepost(EnableFlagUpdater)
        }
    }

    override fun requestScope(): CompletableSource = LifecycleScopes.resolveScopeFromLifecycle(this)

    override fun nextPage() {
        nextPage.onNext(true)
    }

    override fun searchTerm(term: String) {
        searchTerm.onNext(term)
    }

    /** Asks to confirm a friend's removal; the dialog calls [deleteFriend]. */
    fun onDeleteClicked(user: User) {
        showDeleteFriend.postValue(user)
    }

    /** Removes a friend: POST users/{id}/unfollow. */
    override fun deleteFriend(it: User) {
        // On completion, access removes the friend from the list and posts the unfollow message.
        environment.followRepository().unfollowUser(it)
            .subscribeOn(Schedulers.io())
            .to(AutoDispose.autoDisposable<Any>(this))
            .subscribe({ access(this, it) }, { e -> handleError(e) })
    }

    override fun onOpenProfile(user: User) {
        showProfileLiveData.postValue(user)
    }

    /** The header opens the pending follow requests. */
    override fun onItemClick() {
        showRequestLiveData.postValue(true)
    }

    override fun openInvite() {
        showInviteFriends.postValue(true)
    }

    /** Accepts the user's follow request: POST follow-requests/{id}/accept. */
    override fun onAcceptRequest(user: User) {
        // A success value and a bare completion are handled alike: both count as an accepted
        // request.
        environment.followRepository().acceptFollowRequest(user)
            .subscribeOn(Schedulers.io())
            .to(AutoDispose.autoDisposable(this))
            .subscribe({ onRequestAnswered(user, false) }, { e -> handleError(e) }, { onRequestAnswered(user, false) })
    }

    /** Declines the follow request of the user with this id: POST follow-requests/{id}/decline. */
    override fun onDeclineRequest(id: String) {
        // The id is looked up in the loaded users. An id not loaded sends no request.
        val user = users.firstOrNull { it.id == id } ?: return
        environment.followRepository().declineFollowRequest(user)
            .subscribeOn(Schedulers.io())
            .to(AutoDispose.autoDisposable<Any>(this))
            .subscribe({ onRequestAnswered(user, true) }, { e -> handleError(e) })
    }

    /**
     * Removes the answered user and reposts the list. The signed-in user's request count goes down
     * by one but never below zero (3 becomes 2, 0 stays 0). It then posts (user, declined) for the
     * message.
     */
    private fun onRequestAnswered(user: User, declined: Boolean) {
        users.removeAll { it.id == user.id }
        nestedData.applyAndRepost(CopyUsersUpdater(users))
        currentUser?.let { me ->
            if (me.statistics.followRequestCount > 0) {
                me.statistics.followRequestCount = me.statistics.followRequestCount - 1
            }
            nestedData.applyAndRepost(SetFollowRequestCountUpdater(me))
        }
        displayMessageLiveData.postValue(Pair(user, declined))
    }

    /**
     * combineRequests returns params unchanged and ignores more. access is the unfollow success
     * handler used by deleteFriend.
     */
    companion object {
        /** The params of the next page when one is wanted (more = true). */
        @JvmStatic
        fun combineRequests(more: Boolean, params: FollowRequestsParams): FollowRequestsParams = params

        /** A friend was removed: off the list, and said on screen. */
        @JvmStatic
        fun access(viewModel: FriendsViewModel, user: User) {
            // Removal is by id, so every copy of that user leaves the list, and the count follows
            // the new size.
            viewModel.users.removeAll { it.id == user.id }
            viewModel.nestedData.applyAndRepost(CopyUsersUpdater(viewModel.users))
            viewModel.nestedData.applyAndRepost(CountUpdater(viewModel.users.size))
            viewModel.displayMessageUnfollowLiveData.postValue(user)
        }
    }
}
