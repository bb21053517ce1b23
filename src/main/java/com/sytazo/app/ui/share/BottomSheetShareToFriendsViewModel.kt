/*
 * Sends invites for an event to chosen friends. It pages the user's accepted follow requests into
 * a growing user map, searches that map or the repository, and allows at most 20 selections. Each
 * input method either pushes into an Rx subject or changes LiveData directly. The pipelines built
 * in init run on a background scheduler, move to the main thread and fold their results into
 * nestedData through small action objects. The paging chain and the remote search share
 * loaderSubject to toggle isLoading. Once a short page arrives, endCursor switches searching from
 * the repository to local filtering. setEvent and setInviteLink must both run before save.
 */
package com.sytazo.app.ui.share

import androidx.core.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopes
import app.di.AppComponentAccessors
import app.share.InviteFriendsOutputs
import app.share.ShareEventCallbacks
import app.share.InviteUsersState
import app.gradient.LiveDataUtils
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import com.sytazo.app.models.params.FollowRequestsParams
import com.sytazo.app.ui.base.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Date
import java.util.HashMap
interface BottomSheetShareToFriendsViewModel {

    class ViewModel(environment: AppComponentAccessors) : BaseViewModel(
        environment
    ), ShareEventCallbacks, InviteFriendsOutputs {

        /**
         * Both properties return this view model. The JvmName avoids a JVM signature clash with
         * the explicit getInputs() and getOutputs() methods.
         */
        @get:JvmName("inputsView") val inputs: ShareEventCallbacks = this
        @get:JvmName("outputsView") val outputs: InviteFriendsOutputs = this
        /**
         * Cap on selections, checked in onFriendStateUpdate.
         */
        private val SELECTED_USER_MAX = 20
        /**
         * Selected users keyed by id. The map starts empty, so the size checks with !! in
         * onFriendStateUpdate never see null.
         */
        private val selectedUser =
            MutableLiveData<HashMap<String, User>>(HashMap<String, User>())

        /**
         * Every update hands this LiveData and an action to LiveDataUtils.applyAndRepost. The
         * actions change fields of the current InviteUsersState rather than replacing it.
         */
        internal val nestedData = MutableLiveData<InviteUsersState>(InviteUsersState(null))
        private val isLoading =
            MutableLiveData<Boolean>(false)
        private val showToastMaxReached = MutableLiveData<Boolean>(false)
        val finish = MutableLiveData<Boolean>(false)
        private val showInviteFriends = MutableLiveData<Boolean>(false)

        /**
         * Only non-empty terms reach this subject, because searchTerm() handles the empty term
         * itself.
         */
        private val searchTerm: PublishSubject<String> = PublishSubject.create()

        /**
         * Emits true when a fetch starts and false when it ends. The first subscription in init
         * turns these values into isLoading.
         */
        private val loaderSubject: PublishSubject<Boolean> = PublishSubject.create()
        private val save: PublishSubject<Boolean> = PublishSubject.create()
        /**
         * Has no initial value, so the paging chain stays idle until nextPage() is first called.
         */
        private val nextPage: BehaviorSubject<Boolean> = BehaviorSubject.create()
        /**
         * Starts at 0 so that combineLatest can fire as soon as nextPage emits.
         */
        private val refresh: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

        /**
         * Cursor for the next page. The first cursor comes from getNextParams(null) and uses the
         * current time.
         */
        private val lastParams: BehaviorSubject<FollowRequestsParams> =
            BehaviorSubject.createDefault(getNextParams(null))
        internal var event: Event? = null
        /**
         * Holds all users fetched so far, plus any user selected in onFriendStateUpdate, keyed by
         * id. The current map is changed in place by MergeUsersIntoMapCombiner and
         * onFriendStateUpdate, before a rebuilt map is emitted.
         */
        private val loadedUser: BehaviorSubject<HashMap<String, User>> =
            BehaviorSubject.createDefault(HashMap())

        /**
         * Becomes true in getNextParams once a non-empty page shorter than 20 arrives, and is
         * never reset.
         */
        private var endCursor = false

        init {

            loaderSubject.observeOn(AndroidSchedulers.mainThread())
                .apply {
                    this.to(AutoDispose.autoDisposable(this@ViewModel)).subscribe(
                        Consumer { it: Boolean ->
                            if (!it) {
                                // When loading ends, ShareFriendsFlagSetter is applied to
                                // nestedData before isLoading is posted.
                                LiveDataUtils.applyAndRepost(nestedData, ShareFriendsFlagSetter.Instance)
                            }
                            isLoading.postValue(it)
                        },
                    )

                }

            val SCHEDULERS_BG_THREAD: Scheduler = Schedulers.io()

            // Each new user map is folded into nestedData through LoadedUsersAction.
            loadedUser
                .subscribeOn(SCHEDULERS_BG_THREAD)
                .observeOn(AndroidSchedulers.mainThread())
                .apply {
                    this.to(AutoDispose.autoDisposable(this@ViewModel)).subscribe(
                        Consumer { it: HashMap<String, User> ->
                            LiveDataUtils.applyAndRepost(nestedData, LoadedUsersAction(this@ViewModel, it))
                        },
                    )
                }

            // Once every friend is loaded, searching filters the loaded users locally
            searchTerm.subscribeOn(SCHEDULERS_BG_THREAD)
                .filter(NonEmptyFilter.Instance)
                .filter { endCursor }
                .withLatestFrom(loadedUser, TermAndUsersCombiner.Instance)
                .map(FilterUsersByNameFunction.Instance)
                .observeOn(AndroidSchedulers.mainThread())
                .apply {
                    // withLatestFrom pairs each term with the current loadedUser map, which always
                    // exists because that subject has a default. For example, the term "an" keeps
                    // Anna and Dan. The filtered map goes into nestedData through
                    // FilteredUsersAction.
                    this.to(AutoDispose.autoDisposable(this@ViewModel)).subscribe(
                        Consumer { it: Map<String, User> ->
                            LiveDataUtils.applyAndRepost(nestedData, FilteredUsersAction(this@ViewModel, it))
                        },
                    )
                }

            // While more pages remain, searching asks the repository instead
            searchTerm.subscribeOn(SCHEDULERS_BG_THREAD)
                .filter(NonEmptyTermFilter.Instance)
                .filter { !endCursor }
                .doOnNext {
                    // The loader turns on before the repository search. Both the result handler
                    // and the error handler turn it off again.
                    loaderSubject.onNext(true)
                }
                .flatMapMaybe(SearchUsersFunction(environment))
                .map(UserListToMapFunction.Instance)
                .observeOn(AndroidSchedulers.mainThread())
                .apply {
                    // UserListToMapFunction keys the results by id before they go to
                    // SearchResultsAction. These results are not merged into loadedUser.
                    to(AutoDispose.autoDisposable(this@ViewModel)).subscribe(Consumer { it: HashMap<String, User> ->
                        LiveDataUtils.applyAndRepost(nestedData, SearchResultsAction(this@ViewModel, it))
                        loaderSubject.onNext(false)
                    }, Consumer { it: Throwable ->
                        checkError(it)
                        loaderSubject.onNext(false)
                    });
                }


            // Lets only empty terms through, which then trigger EmptySearchAction.
            searchTerm
                .subscribeOn(SCHEDULERS_BG_THREAD)
                .filter(EmptyTermFilter.Instance)
                .observeOn(AndroidSchedulers.mainThread()).apply {
                    to(AutoDispose.autoDisposable(this@ViewModel)).subscribe(
                        Consumer { it: String ->
                            LiveDataUtils.applyAndRepost(nestedData, EmptySearchAction.Instance)
                        },
                    )
                }



            // The ids of the selected users are read when save() emits, so every selection made up
            // to that moment is included.
            save.subscribeOn(SCHEDULERS_BG_THREAD)
                .map(object : Function<Boolean, List<String>> {
                    override fun apply(t: Boolean): List<String> {
                        return selectedUser.value!!.values.map { it.id }
                    }
                })
                .flatMapCompletable(SendInvitesFunction(environment, this))
                .apply {
                    // On success, SendInvitesFunction posts finish. On error, a toast is shown and
                    // finish is still posted as true.
                    this.to(AutoDispose.autoDisposable<Any>(this@ViewModel))
                        .subscribe(Action { }, Consumer { it: Throwable ->
                            handleErrorToast(it)
                            finish.postValue(true)
                        },
                        )
                }


            // Each nextPage() emission takes the latest lastParams. distinctUntilChanged drops a
            // repeat of params already requested, so calling nextPage() again before the page
            // arrives does not fetch the same cursor twice.
            Observable.combineLatest(nextPage, refresh, SelectBooleanCombiner.Instance)
                .subscribeOn(SCHEDULERS_BG_THREAD)
                .withLatestFrom(lastParams, FollowParamsCombiner.Instance)
                .distinctUntilChanged()
                .filter { !endCursor }
                .doOnNext {
                    loaderSubject.onNext(true)
                }
                .flatMapMaybe(FetchFollowRequestsFunction(environment))
                .doOnNext {
                    // The next cursor is derived from the page just fetched, before it is merged.
                    // This is also where endCursor can flip to true.
                    lastParams.onNext(getNextParams(it))
                }
                .withLatestFrom(loadedUser, MergeUsersIntoMapCombiner.Instance)
                .map(FlattenUserMapFunction.Instance)
                .doOnNext {
                    loaderSubject.onNext(false)
                }
                .apply {
                    // The merged, sorted map replaces loadedUser's value, which drives the
                    // LoadedUsersAction subscription above.
                    this.to(AutoDispose.autoDisposable(this@ViewModel))
                        .subscribe(Consumer { it: Map<String, User> ->
                            loadedUser.onNext(it as HashMap<String, User>)
                        }, Consumer { it: Throwable ->
                            checkError(it)
                            loaderSubject.onNext(false)
                        },
                        )
                }

        }

        /**
         * Pairs each user with whether its id is in selectedUser. The order follows the iteration
         * order of the given map.
         */
        internal fun buildUserDisplayList(list: Map<String, User>): List<Pair<User, Boolean>> {

            return list.entries.map {
                Pair(
                    it.value, selectedUser.value?.containsKey(it.key) == true
                )
            }
        }


        /**
         * Builds params for the next 20 accepted follow requests of type mine. A null list gives a
         * cursor at now, and an empty page keeps the previous cursor. A page of 20 moves the
         * cursor to the last user's follow request creation time and leaves endCursor false. A
         * page of 7 does the same and also sets endCursor to true. The null branch never reads
         * lastParams, which matters because it runs while lastParams is still being initialized.
         */
        private fun getNextParams(list: List<User>?): FollowRequestsParams {
            val params = FollowRequestsParams()
            params.type = "mine"
            params.count = 20
            params.status = "accepted"
            if (list == null) {
                params.at = Date()
            } else if (list.isEmpty()) {
                params.at = lastParams.value?.at ?: Date()
            } else {
                params.at =
                    list.last().currentFollowRequest
                        .created
            }

            // A non-empty page smaller than the page size means there are no more pages
            val isNullOrEmpty = list?.isEmpty() ?: true
            if (!isNullOrEmpty && list!!.size < 20) {
                endCursor = true
            }
            return params
        }

        override fun finish(): LiveData<Boolean> {
            return finish
        }

        fun getInputs(): ShareEventCallbacks {
            return inputs
        }

        fun getOutputs(): InviteFriendsOutputs {
            return outputs
        }

        override fun isLoading(): LiveData<Boolean> {
            return isLoading
        }

        override fun nestedData(): LiveData<InviteUsersState> {
            return nestedData
        }

        /**
         * Each call re-emits true, which combineLatest passes on to the paging chain.
         */
        override fun nextPage() {
            nextPage.onNext(true)
        }

        /**
         * With 19 selected, a select makes 20. At 20, a further select shows the max toast and
         * goes through RemoveSelectedUserAction, which has nothing to remove for an unselected
         * user. A deselect always removes. A selected user is also written into loadedUser's map,
         * so the rebuilt display list includes that user even if it came from search results.
         */
        override fun onFriendStateUpdate(user: User, state: Boolean) {
            if (state && (selectedUser.value?.size!! < SELECTED_USER_MAX)) {
                loadedUser.value?.set(user.id, user)
                LiveDataUtils.applyAndRepost(selectedUser, AddSelectedUserAction(user))
            } else {

                if (state && selectedUser.value?.size!! == SELECTED_USER_MAX) {
                    showToastMaxReached.postValue(true)
                }
                LiveDataUtils.applyAndRepost(selectedUser, RemoveSelectedUserAction(user))
            }

            // Rebuild the display list so each user's selection state is refreshed
            LiveDataUtils.applyAndRepost(nestedData) { data ->
                data.value?.displayList = buildUserDisplayList(loadedUser.value!!.toMutableMap())
            }
        }

        override fun openInvite() {
            showInviteFriends.postValue(true)
        }

        /**
         * Scope that AutoDispose uses to end the subscriptions made in init.
         */
        override fun requestScope(): CompletableSource {
            return LifecycleScopes.resolveScopeFromLifecycle(this)
        }

        override fun save() {
            save.onNext(true)
        }

        /**
         * An empty term never reaches the subject. Instead it clears the invited users and the
         * loading flag through ResetNestedDataAction.
         */
        override fun searchTerm(term: String) {
            val isTermEmpty: Boolean = term.isEmpty()
            if (isTermEmpty) {
                LiveDataUtils.applyAndRepost(nestedData, ResetNestedDataAction.Instance)
            } else {
                searchTerm.onNext(term)
            }
        }

        /**
         * Exposes the full selected-user map, keyed by id.
         */
        override fun selectedUsersCount(): LiveData<HashMap<String, User>> {
            return selectedUser
        }

        /**
         * Writes the subtitle, while setInviteLink writes the title.
         */
        override fun setDynamicLink(dynamicLink: String) {
            LiveDataUtils.applyAndRepost(nestedData, SetDynamicLinkAction(dynamicLink))
        }

        /**
         * Must be called before save(), since SendInvitesFunction dereferences event with !!.
         */
        fun setEvent(event: Event) {
            this.event = event
        }

        /**
         * SendInvitesFunction requires the title set here, so this must run before save().
         */
        override fun setInviteLink(inviteLink: String) {
            LiveDataUtils.applyAndRepost(nestedData, SetInviteLinkAction(inviteLink))
        }

        override fun showInviteFriends(): LiveData<Boolean> {
            return showInviteFriends
        }

        override fun showToastMaxValueReached(): LiveData<Boolean> {
            return showToastMaxReached
        }

        /**
         * The screen name is fixed, and from identifies where the user came from.
         */
        override fun triggerScreenView(from: String) {
            environment.getSettingsRepository().trackScreenView("invite_friends_to_activity", from)
        }


    }
}
