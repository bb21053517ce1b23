/*
 * Drives a profile screen by matching the screen's intents against several patterns and loading
 * the matching user, then that user's events, into one shared UserEventsState. The patterns are
 * push-notification extras, a VIEW deep link, a userId extra, or the signed-in user passed as an
 * extra. Each loader writes userId before its network call, so the error handlers and the
 * error400Ids stream can match failures to the shown profile. Three of the intent streams raise
 * loaderState on subscribe. It is lowered once events load, when the profile is private and
 * contactable, or on error. Follow, interest and navigation clicks arrive through the
 * ProfileDelegate methods and become LiveData signals or repository calls.
 */
package com.sytazo.app.ui.profile

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopes
import com.google.firebase.auth.FirebaseAuth
import com.sytazo.app.libs.transformers.Transformers
import com.sytazo.app.libs.utils.EventUtils
import com.sytazo.app.models.Event
import com.sytazo.app.models.Puno
import com.sytazo.app.models.User
import com.sytazo.app.models.followRequest.FollowRequest
import com.sytazo.app.models.statistics.UserStatistics
import com.sytazo.app.ui.base.BaseViewModel
import com.sytazo.app.ui.epoxy.controllers.ProfileController.ProfileDelegate
import app.di.AppComponentAccessors
import follow.FollowStates
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Collections
import kotlin.jvm.functions.Function1
import app.gradient.LiveDataUtils
import session.CurrentSession
import state.UserEventsState
import kotlin.Pair
import v4.EventComparator

class ProfileViewModel(environment: AppComponentAccessors) : BaseViewModel(environment), ProfileDelegate {
    /**
     * Exposes this same instance typed only as ProfileDelegate.
     */
    val inputs: ProfileDelegate = this

    /**
     * Empty until a loader mapper writes the requested id, and each later load overwrites it, so
     * error handling always refers to the most recent request.
     */
    var userId = ""

    /**
     * Starts with an empty UserEventsState so the update lambdas, which use data.value?.user and
     * data.value?.events, find a non-null value and mutate it in place.
     */
    val userData = MutableLiveData<UserEventsState>(UserEventsState())
    val eventClicked = MutableLiveData<Event>()
    val onCreateClicked = MutableLiveData<Boolean>()
    val onEditClicked = MutableLiveData<Boolean>()
    val loaderState = MutableLiveData<Boolean>()
    val openInterestBottomSheet = MutableLiveData<Boolean>()
    val openMultiInterestBottomSheet = MutableLiveData<Boolean>()
    val openFriendsList = MutableLiveData<User>()
    /**
     * Posted true after every follow action ends, success or failure, so the view can restore its
     * follow button.
     */
    val resetFollowButtonState = MutableLiveData<Boolean>()
    val error400 = MutableLiveData<Boolean>()
    val openCreateActivity = MutableLiveData<Boolean>()
    val showShare = MutableLiveData<Event>()
    val openSocialLink = MutableLiveData<String>()
    val openPremiumActivity = MutableLiveData<Boolean>()
    val openAddSocialLink = MutableLiveData<Boolean>()

    /**
     * Fed by routeFollowClick after a successful direct follow; the user's events are then
     * reloaded on the io scheduler.
     */
    private val loadUserEventOnRequest = PublishSubject.create<User>()
    /**
     * Carries (event, interested) pairs from onInterestedClick into the setInterested stream, one
     * completable per pair.
     */
    private val updateInterested = PublishSubject.create<Pair<Event, Boolean>>()

    init {
        // Profile opened from a push notification
        intent()
            .compose(Transformers.observeForUI())
            .doOnSubscribe { loaderState.postValue(true) }
            .filter(ProfileActionFilter)
            .map(IntentToPunoMapper)
            .doOnNext { emitAuth(FirebaseAuth.getInstance().currentUser!!) }
            .doOnNext { loadUser() }
            .flatMapMaybe(PunoUserLoaderMapper(this, environment))
            .flatMap { user ->
                if (user.isPrivateAndContactable) {
                    // Private and contactable users get an empty event list and no events request,
                    // so the loader has to be cleared here rather than in loadUserEvent.
                    loaderState.postValue(false)
                    Observable.just(emptyList<Event>())
                } else {
                    loadUserEvent(user)
                }
            }
            .to(AutoDispose.autoDisposable(this))
            .subscribe({ }, {
                // Reports the error with the id the mapper stored, clears the shown user and hides
                // the loader; userData itself stays non-null.
                handleErrorWithId(it, userId)
                LiveDataUtils.update(userData) { data -> data.value?.user = null }
                loaderState.postValue(false)
            })

        // Profile opened from a deep link
        intent()
            .compose(Transformers.observeForUI())
            .filter(IntentDataPresenceFilter)
            .filter(ViewActionFilter)
            .map(IntentDataExtractor)
            .filter(NonNullUriFilter)
            .filter(AppHostFilter)
            .map(LastPathSegmentMapper)
            .filter(NonNullStringFilter)
            .doOnNext { loadUser() }
            .flatMapMaybe(UserIdLoaderMapper(this, environment))
            .flatMap { user ->
                if (user.isPrivateAndContactable) {
                    // This deep-link stream never raises loaderState on subscribe, so posting
                    // false here only matters if another stream raised it.
                    loaderState.postValue(false)
                    Observable.just(emptyList<Event>())
                } else {
                    loadUserEvent(user)
                }
            }
            .to(AutoDispose.autoDisposable(this))
            .subscribe({ }, {
                handleErrorWithId(it, userId)
                LiveDataUtils.update(userData) { data -> data.value?.user = null }
                loaderState.postValue(false)
            })

        // Handles a userId extra. For example, extras userId "abc" and screen.from "search" become
        // Pair("abc", "search"), log a view from "search" and load "abc" through
        // loadUserByUsername.
        intent()
            .compose(Transformers.observeForUI())
            .doOnSubscribe { loaderState.postValue(true) }
            .filter(HasUserIdExtraFilter)
            .map(IntentUserScreenMapper)
            .flatMapMaybe(PairUserLoaderMapper(this, environment))
            .flatMap { user ->
                if (user.id == CurrentSession.userId()) {
                    // The signed-in user's own profile always loads events, even when
                    // isPrivateAndContactable is set on it.
                    loadUserEvent(user)
                } else if (user.isPrivateAndContactable) {
                    loaderState.postValue(false)
                    Observable.just(emptyList<Event>())
                } else {
                    loadUserEvent(user)
                }
            }
            .to(AutoDispose.autoDisposable(this))
            .subscribe({ }, {
                handleErrorWithId(it, userId)
                LiveDataUtils.update(userData) { data -> data.value?.user = null }
                loaderState.postValue(false)
            })

        // Own-profile stream: the User is read from the userSelf extra and cast on the io
        // scheduler, then handled on the main thread.
        intent()
            .observeOn(Schedulers.io())
            .filter(HasUserSelfExtraFilter)
            .map(UserSelfExtractor)
            .cast(User::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loaderState.postValue(true) }
            .doOnNext {
                // Shows currentUser at once; the user taken from the extra is the one
                // UserDataRefresher2 then loads events for.
                LiveDataUtils.update(userData) { data -> data.value?.user = currentUser }
            }
            .flatMap(UserDataRefresher2(environment, this))
            .to(AutoDispose.autoDisposable(this))
            .subscribe({ }, {
                // Unlike the other intent streams, this one keeps the shown user on failure.
                handleError(it)
                loaderState.postValue(false)
            })

        // Mirrors current-user store changes into the screen only while the shown user is the
        // signed-in one; changes are ignored on other profiles.
        environment.currentUserStore().changes()
            .doOnNext { current ->
                val user = userData.value?.user
                if (user != null && user.isCurrentUser)
                    LiveDataUtils.update(userData) { data -> data.value?.user = current }
            }
            .to(AutoDispose.autoDisposable(this))
            .subscribe()

        // The loader is lowered by loadUserEvent only on success, and by this handler on failure.
        loadUserEventOnRequest
            .subscribeOn(Schedulers.io())
            .flatMap { user -> loadUserEvent(user) }
            .to(AutoDispose.autoDisposable(this))
            .subscribe({ }, {
                handleError(it)
                loaderState.postValue(false)
            })

        // setInterested failures are already turned into completion inside InterestedUpdateMapper,
        // so one failed click does not end the stream for later clicks.
        updateInterested
            .subscribeOn(Schedulers.io())
            .flatMapCompletable(InterestedUpdateMapper(environment, this))
            .to(AutoDispose.autoDisposable<Any>(this))
            .subscribe({ }, CompletableErrorConsumer)

        // error400Ids is shared across users. The filter passes only the id currently held in
        // userId, so a 400 for another profile has no effect here.
        store.users.error400Ids
            .hide()
            .subscribeOn(Schedulers.io())
            .filter { id -> id == userId }
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                error400.postValue(true)
            }, ErrorCheckConsumer)
    }

    companion object {
        /** Completion of a profile request that needs no follow-up (ViewModelActionRunner, kind 11). */
        @JvmStatic
        fun runInitLambda() {
        }

        /**
         * Runs after a cancel succeeds: clears the pending request on the shared User object and
         * writes it back so observers are notified.
         */
        fun cancelFollowRequest(it: ProfileViewModel, user: User) {
            it.resetFollowButtonState.postValue(true)
            user.currentFollowRequest = null
            LiveDataUtils.update(it.userData, UserDataAssigner(user))
        }

        /**
         * Runs after an unfollow succeeds. For example, followerCount 10 becomes 9 on the same
         * User instance before it is written back into userData.
         */
        fun unfollowUser(it: ProfileViewModel, user: User) {
            it.resetFollowButtonState.postValue(true)
            user.currentFollowRequest = null
            val statistics: UserStatistics = user.statistics
            statistics.followerCount = statistics.followerCount - 1
            LiveDataUtils.update(it.userData, UserDataRefresher(user))
        }
    }

    override fun onAddInterestClick() {
        openInterestBottomSheet.postValue(true)
    }

    override fun onAddMultiInterestClick() {
        openMultiInterestBottomSheet.postValue(true)
    }

    override fun onAddSocialLinkClick() {
        openAddSocialLink.postValue(true)
    }

    override fun onCreateClick() {
        onCreateClicked.postValue(true)
    }

    override fun onEditClick() {
        onEditClicked.postValue(true)
    }

    override fun onEventClick() {
        openCreateActivity.postValue(true)
    }

    override fun onEventClick(event: Event) {
        eventClicked.postValue(event!!)
    }

    override fun onFriendsClick(user: User) {
        openFriendsList.postValue(user)
    }

    /**
     * The pair order (event, interested) matches p.first and p.second in InterestedUpdateMapper.
     */
    override fun onInterestedClick(b: Boolean, event: Event) {
        updateInterested.onNext(
            Pair(
                event,
                b
            )
        )
    }

    /**
     * A null url is dropped; appType is not used.
     */
    override fun onSocialLinkClick(appType: String, url: String?) {
        if (url == null) return
        openSocialLink.postValue(url)
    }

    override fun onToPremiumClick() {
        openPremiumActivity.postValue(true)
    }

    /**
     * Supplies the scope that the AutoDispose bindings in this class resolve against.
     */
    override fun requestScope(): CompletableSource = LifecycleScopes.resolveScopeFromLifecycle(this)

    override fun showShare(event: Event) {
        showShare.postValue(event)
    }

    object IntentDataPresenceFilter : Predicate<Intent> {
        override fun test(intent: Intent): Boolean {
            return intent.data != null
        }
    }

    object ViewActionFilter : Predicate<Intent> {
        override fun test(intent: Intent): Boolean {
            return intent.action == Intent.ACTION_VIEW
        }
    }

    /**
     * The non-null assertion relies on IntentDataPresenceFilter having already passed this intent.
     */
    object IntentDataExtractor : Function<Intent, Uri> {
        override fun apply(intent: Intent): Uri {
            return intent.data!!
        }
    }

    object NonNullUriFilter : Predicate<Uri> {
        override fun test(uri: Uri): Boolean {
            return uri != null
        }
    }

    /**
     * Only links to this exact host go on to the username lookup.
     */
    object AppHostFilter : Predicate<Uri> {
        override fun test(uri: Uri): Boolean {
            return uri!!.host == "profiles.example"
        }
    }

    /**
     * The last path segment is taken as the username, so a path ending in /name yields "name"; a
     * URI with no path segments throws here.
     */
    object LastPathSegmentMapper : Function<Uri, String> {
        override fun apply(uri: Uri): String {
            return uri.lastPathSegment!!
        }
    }

    object NonNullStringFilter : Predicate<String> {
        override fun test(s: String): Boolean {
            return s != null
        }
    }

    /**
     * Writes userId before requesting. response.body() runs inside Maybe.fromCallable, so a null
     * body completes empty, and no user is stored or has events loaded.
     */
    class UserIdLoaderMapper(
        val model: ProfileViewModel,
        val environment: AppComponentAccessors
    ) :
        Function<String, MaybeSource<User>> {
        override fun apply(id: String): MaybeSource<User> {
            model.userId = id!!
            environment.analytics().logProfileView("notification", model.userId)
            return environment.userRepository().loadUserByUsername(id).flatMap { response -> Maybe.fromCallable { response.body() } }
                .doOnSuccess { user ->
                    LiveDataUtils.update(model.userData) { data -> data.value?.user = user }
                }
        }
    }

    object HasUserIdExtraFilter : Predicate<Intent> {
        override fun test(it: Intent): Boolean {
            return it.hasExtra("com.sytazo.app.userId")
        }
    }

    /**
     * Either value is null when the extras or that key are absent; the PairUserLoaderMapper
     * assertions then throw into the stream's error handler.
     */
    object IntentUserScreenMapper : Function<Intent, Pair<String?, String?>> {
        override fun apply(it: Intent): Pair<String?, String?> {
            return Pair(
                it.extras?.getString("com.sytazo.app.userId"),
                it.extras?.getString("com.sytazo.app.screen.from")
            )
        }
    }

    class PairUserLoaderMapper(
        val model: ProfileViewModel,
        val environment: AppComponentAccessors
    ) : Function<Pair<String?, String?>, MaybeSource<User>> {
        override fun apply(it: Pair<String?, String?>): MaybeSource<User> {
            // Both parts are required: a missing userId or screen.from throws before any request
            // is made.
            val id = it.first!!
            model.userId = id
            val analytics = environment.analytics()
            analytics.logProfileView(it.second!!, id)
            return environment.userRepository().loadUserByUsername(id).flatMap { response -> Maybe.fromCallable { response.body() } }
                .doOnSuccess { user ->
                    LiveDataUtils.update(model.userData) { data -> data.value?.user = user }
                }
        }
    }

    object HasUserSelfExtraFilter : Predicate<Intent> {
        override fun test(it: Intent): Boolean {
            return it.hasExtra("com.sytazo.app.userSelf")
        }
    }

    /**
     * Returns Any so the following cast to User can fail loudly if the extra holds another type.
     */
    object UserSelfExtractor : Function<Intent, Any> {
        override fun apply(it: Intent): Any {
            return it.extras?.get("com.sytazo.app.userSelf")!!
        }
    }

    /**
     * Copies type, id and customMessage only when present, leaving Puno's own defaults otherwise;
     * the intent must carry extras.
     */
    object IntentToPunoMapper : Function<Intent, Puno> {
        override fun apply(intent: Intent): Puno {
            val extras = intent.extras!!
            val puno = Puno()
            if (extras.get("type") != null) puno.type = extras.get("type") as String?
            if (extras.get("id") != null) puno.id = extras.get("id") as String?
            if (extras.get("customMessage") != null) puno.customMessage =
                extras.get("customMessage") as String?
            return puno
        }
    }

    object ProfileActionFilter : Predicate<Intent> {
        override fun test(intent: Intent): Boolean {
            // Matches the action string exactly, so only intents built with this action take the
            // notification path.
            return intent.action == ".ProfileActivity"
        }
    }

    class PunoUserLoaderMapper(
        val model: ProfileViewModel,
        val environment: AppComponentAccessors
    ) : Function<Puno, MaybeSource<User>> {
        override fun apply(puno: Puno): MaybeSource<User> {
            // A Puno without an id throws here and is reported through the notification stream's
            // error handler.
            val id = puno.id!!
            model.userId = id
            environment.analytics().logProfileView("notification", model.userId)
            return environment.userRepository().loadUserByUsername(puno.id!!).flatMap { response -> Maybe.fromCallable { response.body() } }
                .doOnSuccess { user ->
                    LiveDataUtils.update(model.userData) { data -> data.value?.user = user }
                }
        }
    }

    object CompletableErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // Errors are ignored
        }
    }

    object ErrorCheckConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // Errors are ignored
        }
    }

    /**
     * Used after cancelling a follow request; sets the user on the current state without replacing
     * the state object.
     */
    class UserDataAssigner(val user: User) : Function1<MutableLiveData<UserEventsState>, Unit> {
        override fun invoke(data: MutableLiveData<UserEventsState>) {
            data.value?.user = user
        }

    }

    /**
     * Used after an unfollow; it does the same assignment as UserDataAssigner.
     */
    class UserDataRefresher(val user: User) : Function1<MutableLiveData<UserEventsState>, Unit> {
        override fun invoke(data: MutableLiveData<UserEventsState>) {
            data.value?.user = user
        }

    }

    class UserDataRefresher2(
        val environment: AppComponentAccessors,
        val model: ProfileViewModel
    ) : Function<User, Observable<List<Event>>> {
        override fun apply(user: User): Observable<List<Event>> {
            // Logs a "self" view with the signed-in user's id and lowers the loader before the
            // events request starts, so the own profile shows without waiting for events.
            environment.analytics().logProfileView("self", model.currentUser?.id!!)
            model.loaderState.postValue(false)
            return model.loadUserEvent(user!!)
        }

    }


    /**
     * Wraps each interest toggle in a request tagged "profile".
     */
    class InterestedUpdateMapper(
        private var environmentRef: AppComponentAccessors,
        content: ProfileViewModel
    ) :
        Function<Pair<Event, Boolean>, CompletableSource> {
        val model = content

        override fun apply(p: Pair<Event, Boolean>): CompletableSource {
            return environmentRef
                .eventRepository()
                .setInterested("profile", p.first, p.second)
                .onErrorComplete { e ->
                    model.handleError(e)
                    // Returning true for every error reports it through handleError and then
                    // completes, so failures never reach CompletableErrorConsumer.
                    true
                }
        }
    }

    /**
     * Fetches the user's events, converts them to a list, sorts it in place with
     * EventComparator(7), splits it with upcomingAndPast into the state and lowers the loader. An
     * empty result still replaces the previous events.
     */
    fun loadUserEvent(user: User): Observable<List<Event>> = run {
        environment.eventRepository()
            .getUserEvents(user)
            .map { events -> EventUtils.toList(events) }
            .doOnSuccess { list ->
                Collections.sort(list, EventComparator(7))
                LiveDataUtils.update(userData) { data -> data.value?.events = upcomingAndPast(list) }
                loaderState.postValue(false)
            }
            .toObservable()
    }

    fun routeFollowClick() {

        // Does nothing until a user has been loaded into userData.
        val user = userData.value?.user ?: return

        // 1 unfollows, 2 sends a follow request, 3 cancels the pending request, 4 follows
        when (FollowStates.stateOf(user)) {
            // Unfollow runs the companion's unfollowUser on success, which lowers followerCount by
            // one.
            1 -> {
                environment.followRepository().unfollowUser(user)
                    .to(AutoDispose.autoDisposable<Any>(this))
                    .subscribe({ unfollowUser(this, user) }, { e ->
                        handleError(e)
                        resetFollowButtonState.postValue(true)
                    })
            }
            // A follow that creates a pending request only stores the returned request; unlike the
            // direct follow, followerCount and events are untouched.
            2 -> {
                environment.followRepository().followUser(user.id)
                    .to(AutoDispose.autoDisposable(this))
                    .subscribe({ request: FollowRequest ->
                        resetFollowButtonState.postValue(true)
                        user.currentFollowRequest = request
                        LiveDataUtils.update(userData) { data -> data.value?.user = user }
                    }, { e ->
                        handleError(e)
                        resetFollowButtonState.postValue(true)
                    })
            }
            // Cancelling a pending request clears it through the companion's cancelFollowRequest
            // without changing counts.
            3 -> {
                environment.followRepository().cancelFollowRequest(user)
                    .to(AutoDispose.autoDisposable<Any>(this))
                    .subscribe({ cancelFollowRequest(this, user) }, { e ->
                        handleError(e)
                        resetFollowButtonState.postValue(true)
                    })
            }
            4 -> {
                environment.followRepository().followUser(user.id)
                    .to(AutoDispose.autoDisposable(this))
                    .subscribe({ request: FollowRequest ->
                        resetFollowButtonState.postValue(true)
                        user.currentFollowRequest = request
                        val statistics: UserStatistics = user.statistics
                        // For example, followerCount 10 becomes 11 on the shown User.
                        statistics.followerCount = statistics.followerCount + 1
                        // Events are reloaded after the count and request are set, and this runs
                        // before the user is written back to userData.
                        loadUserEventOnRequest.onNext(user)
                        LiveDataUtils.update(userData) { data -> data.value?.user = user }
                    }, { e ->
                        handleError(e)
                        resetFollowButtonState.postValue(true)
                    })
            }
            else -> Unit
        }
    }
}
