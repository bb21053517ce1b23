/*
 * Acts as the main screen's view model, turning store state streams, repository streams, incoming
 * intents and its own input subjects into LiveData fields that the UI observes. The init block
 * subscribes every source once, and each subscription is bound through AutoDispose to the scope
 * from requestScope, so all of them end together. Input methods push values into private
 * PublishSubjects whose pipelines are also built in init. Those subjects are declared above init,
 * so they exist when it subscribes. Results are delivered with postValue, so background threads
 * can update the fields.
 */
package com.sytazo.app

import android.text.format.DateUtils
import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import appaction.NewcomerPackOpened
import appaction.SetCount
import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopes
import billingaction.FetchSupportUsProducts
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails
import com.google.firebase.auth.FirebaseAuth
import com.sytazo.app.libs.transformers.Transformers
import com.sytazo.app.models.Event
import com.sytazo.app.models.Puno
import com.sytazo.app.models.User
import com.sytazo.app.models.rating.HostRatingParam
import com.sytazo.app.models.rating.ParticipantRatingParam
import com.sytazo.app.models.room.Room
import com.sytazo.app.ui.base.BaseViewModel
import app.di.AppComponentAccessors
import eventaction.FetchEvents
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import logging.Logger
import supportus.SupportUsRules
import java.util.concurrent.TimeUnit

open class MainViewModel(environment: AppComponentAccessors) : BaseViewModel(environment), MainView, ProfileUnreadSource {
    /**
     * iputs and outputs both point at this same instance, exposing it to Java callers through the
     * MainView and ProfileUnreadSource interfaces.
     */
    @JvmField
    var iputs: MainView = this
    @JvmField
    var outputs: ProfileUnreadSource = this

    /**
     * The getter is renamed because the property's default JVM getter, getUserRoom, would clash
     * with the explicit getUserRoom() function declared below.
     */
    @get:JvmName("userRoomData")
    val userRoom = MutableLiveData<List<Room>>()
    /**
     * Each true value starts a magic-link sign-in in the pipeline built in init.
     */
    private val validateMagicLink = PublishSubject.create<Boolean>()
    /**
     * Emitted only from the one-shot signed-in block in init, so at most one campaign fetch is
     * started per view model.
     */
    private val loadCampaign = PublishSubject.create<Boolean>()
    /**
     * Purchases waiting to be acknowledged; the acknowledgement runs in the init pipeline, not in
     * the caller.
     */
    private val handleSupportUsPurchase = PublishSubject.create<Purchase>()

    @JvmField
    var moveToOnboarding = MutableLiveData<Boolean>()
    @JvmField
    var triggerStartingFlow = MutableLiveData<Boolean>()
    @JvmField
    var moveToAuth = MutableLiveData<Boolean>()
    @JvmField
    var bottomSheedEventSlideOffset = MutableLiveData<Float>()
    @JvmField
    protected var punoIntent = MutableLiveData<Puno>()
    @JvmField
    var showMockLocationError = MutableLiveData<Boolean>()
    @JvmField
    var showConnectivityDialog = MutableLiveData<Boolean>()
    @JvmField
    var showEventCreatedSuccessDialgo = MutableLiveData<Pair<Event, Boolean>>()
    @JvmField
    var showEventRating = MutableLiveData<String>()
    @JvmField
    var showDonationThanks = MutableLiveData<Boolean>()
    @JvmField
    var showDonateDialogFromIntent = MutableLiveData<Boolean>()
    @JvmField
    var showVerifyDone = MutableLiveData<Boolean>()
    @JvmField
    var showNewcomerPack = MutableLiveData<String>()
    @JvmField
    var showDonateFromRating = MutableLiveData<Boolean>()
    @JvmField
    var hasEventToday = MutableLiveData<Boolean>()
    @JvmField
    protected var mapStyleChanged = MutableLiveData<Boolean>()
    @JvmField
    var supportUsProducts = MutableLiveData<List<ProductDetails>>()
    @JvmField
    protected var showPremiumBottomSheet = MutableLiveData<Boolean>()
    /**
     * Declared without an initializer, so it must be assigned in init before any other use.
     */
    @JvmField
    var environment: AppComponentAccessors

    /**
     * Returns the same instance as userRoom, so observers from Kotlin or Java share one stream of
     * room lists.
     */
    fun getUserRoom(): MutableLiveData<List<Room>> {
        return userRoom
    }

    /**
     * Only signals the pipeline; sign-in happens only if an email for the magic link is stored in
     * shared preferences.
     */
    override fun validateEmailFromMagicLink() {
        validateMagicLink.onNext(true)
    }

    fun getBottomSheedEventSlideOffset(): MutableLiveData<Float> {
        return bottomSheedEventSlideOffset
    }

    /**
     * Every autoDisposable(this) call in this class resolves to this lifecycle-derived scope.
     */
    override fun requestScope(): CompletableSource = LifecycleScopes.resolveScopeFromLifecycle(this)

    /**
     * Returns immediately after logging; the loader, acknowledgement and thanks dialog follow
     * asynchronously from the subject.
     */
    override fun handleAndAknowledgeSupportUsPurchase(purchase: Purchase) {
        Logger.debug("handleAndAknowledgeSupportUsPurchase")
        handleSupportUsPurchase.onNext(purchase)
    }

    override fun switchSegmentedType(integer: Int?) {
        // Passes the value through unchanged, including null.
        store.dispatchApp(SetCount(integer))
    }

    fun triggerLocation() {
        Logger.debug("triggerLocation")
        environment.locationProvider().requestLocation()
    }

    init {
        this.environment = environment

        // Location requests coming from the store are made on the main thread.
        store.appState.triggerLocation.observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                Logger.debug("outputs().triggerLocation()")
                environment.locationProvider().requestLocation()
            }
            .to(AutoDispose.autoDisposable(this))
            .subscribe()

        // Once a signed-in user is available, start loading the user's data: the user (GET
        // users/{id}, by the session's id) is asked for only when the session has one
        environment.dataSource.currentUserObservable()
            .filter { user -> user != null }
            .subscribeOn(Schedulers.io())
            .filter { FirebaseAuth.getInstance().currentUser != null }
            .take(1L)
            .doOnNext {
                // take(1) makes these four loads run once per view model, even if the user emits
                // again later. Because both filters run per emission, a user that arrives before
                // Firebase has a signed-in account is skipped, and the next emission is awaited.
                loadCampaign.onNext(true)
                store.dispatchBilling(FetchSupportUsProducts(true))
                store.dispatchEvent(FetchEvents(true))
                listenForNewRoom()
            }
            .to(AutoDispose.autoDisposable(this))
            .subscribe({ }, { error -> handleError(error) })

        // Only true values sign out; false emissions are dropped.
        store.appState.forceSignOut.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .filter { it }
            .to(AutoDispose.autoDisposable(this))
            .subscribe { signOut() }

        // Refreshes the profile once, on the first true resume while fireBaseAuth holds a value.
        store.appState.appResumed.share().subscribeOn(Schedulers.io())
            .filter { it }
            .filter { fireBaseAuth.value != null }
            .take(1L)
            .compose(Transformers.observeForUI())
            .to(AutoDispose.autoDisposable(this))
            .subscribe { environment.profileRepository().refresh() }

        // Skips the first true resume, which the stream above handles, then lets at most one
        // resume through per five minutes. For example, resumes at 0, 1, 3 and 7 minutes give the
        // first to the stream above, refresh at 1, drop 3 and refresh at 7.
        store.appState.appResumed.share().subscribeOn(Schedulers.io())
            .filter { it }
            .skip(1L)
            .throttleFirst(5L, TimeUnit.MINUTES)
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                Logger.debug("trigger request")
                environment.profileRepository().refresh()
                environment.locationProvider().requestLocation()
            }, { })

        // With DROP, offsets that arrive faster than the main thread consumes them are discarded,
        // so only the latest ones the UI can take get posted.
        store.appState.bottomSheetSlideOffset.toFlowable(BackpressureStrategy.DROP)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(this))
            .subscribe(bottomSheedEventSlideOffset::postValue)

        store.appState.signOutRequest.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(this))
            .subscribe { signOut() }

        store.appState.mockLocationDetected.hide()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(this))
            .subscribe { showMockLocationError.postValue(true) }

        // Posts both true and false, so the dialog state follows every connectivity change.
        store.appState.connectivityChanged.hide()
            .subscribeOn(Schedulers.computation())
            .to(AutoDispose.autoDisposable(this))
            .subscribe { showConnectivityDialog.postValue(it) }

        // Ask for a rating only for events that have not been rated yet
        store.eventState.eventRatingRequest.hide()
            .subscribeOn(Schedulers.computation())
            .filter { !environment.sharedPrefType().getEventRating(it) }
            .delay(1000L, TimeUnit.MILLISECONDS)
            .to(AutoDispose.autoDisposable(this))
            .subscribe(showEventRating::postValue)

        // After a rating, offer the support-us dialog to non-premium users who rated everyone
        store.eventState.ratingSubmitted.subscribeOn(Schedulers.trampoline()).delay(2L, TimeUnit.SECONDS).share()
            .map { pair ->
                val user = currentUser
                // The pair carries a participant rating, a host rating, or both as nullable
                // values.
                val first = pair.first as ParticipantRatingParam?
                val second = pair.second as HostRatingParam?
                val sharedPrefType = environment.sharedPrefType()
                // Defaults to false, so any user who fails a condition below yields false.
                var showSupportUs = false
                // Premium users, pro users and those exempted by SupportUsRules are never offered
                // the dialog.
                if (!user.isPremium && !SupportUsRules.isExempt(user, first, second) && !user.isPro) {
                    // For participant ratings, every entry must be present. For example, 3 present
                    // out of 4 gives false and 4 out of 4 gives true; an empty list gives 0 == 0,
                    // which is true.
                    val allRated = if (first != null) {
                        first.ratings.filter { it.present }.size == first.ratings.size
                    } else {
                        // Without a participant rating, a host rating alone counts as rated.
                        second != null
                    }
                    // The shared preference flag must also allow showing the last support-us
                    // prompt.
                    if (allRated && sharedPrefType.showLastSupportUs()) {
                        showSupportUs = true
                    }
                }
                // False results are filtered out next, so showDonateFromRating only ever receives
                // true.
                showSupportUs
            }
            .filter { it }
            .to(AutoDispose.autoDisposable(this))
            .subscribe(showDonateFromRating::postValue)

        // Every list from the room repository replaces the value of userRoom.
        environment.roomRepository().observeUserRooms()
            .subscribeOn(Schedulers.io())
            .doOnNext(userRoom::postValue)
            .to(AutoDispose.autoDisposable(this))
            .subscribe()

        // Show the success dialog for events the current user has just created
        store.eventState.eventCreated.subscribeOn(Schedulers.trampoline()).share()
            .filter { pair -> pair.first.creatorId.equals(currentUser.id) }
            .filter { pair -> pair.second }
            .filter { pair -> !pair.first.isOwnEvent || !pair.first.access.equals("private") }
            .delay(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(this))
            .subscribe(showEventCreatedSuccessDialgo::postValue)

        // Each map style update is forwarded as is.
        store.appState.mapStyleUpdates.hide()
            .to(AutoDispose.autoDisposable(this))
            .subscribe(mapStyleChanged::postValue)

        // Each product list from the billing state replaces supportUsProducts.
        store.billingState.products.subscribeOn(Schedulers.computation())
            .to(AutoDispose.autoDisposable(this))
            .subscribe(supportUsProducts::postValue)

        // Deep links are matched on their last path segment only. For example, a URI ending in
        // /support-us opens the donate dialog. Errors are swallowed.
        intent()
            .filter { it.data != null }
            .map { it.data!! }
            .filter { it.lastPathSegment == "support-us" }
            .to(AutoDispose.autoDisposable(this))
            .subscribe({ showDonateDialogFromIntent.postValue(true) }, { })

        // A link ending in verify_done shows the verification-done screen.
        intent()
            .filter { it.data != null }
            .map { it.data!! }
            .filter { it.lastPathSegment == "verify_done" }
            .to(AutoDispose.autoDisposable(this))
            .subscribe({ showVerifyDone.postValue(true) }, { })

        // After a 500 ms delay, a newcomer link opens the pack with the source "deeplink" and
        // records the opening in the store.
        intent()
            .filter { it.data != null }
            .map { it.data!! }
            .filter { it.lastPathSegment == "newcomer" }
            .delay(500L, TimeUnit.MILLISECONDS)
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                showNewcomerPack.postValue("deeplink")
                store.dispatchApp(NewcomerPackOpened())
            }, { })

        // Matches the exact action string; the pack opens with the source "notification" so the UI
        // can tell this path from the deep link.
        intent()
            .subscribeOn(Schedulers.computation())
            .filter { it.action != null }
            .filter { it.action == ".OffersNewcomer" }
            .delay(500L, TimeUnit.MILLISECONDS)
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                showNewcomerPack.postValue("notification")
                store.dispatchApp(NewcomerPackOpened())
            }, { })

        // The fetched campaign is discarded here and errors are ignored; the fetch is run only for
        // its effect in the repository.
        loadCampaign.flatMapMaybe { environment.campaignRepository().fetchCampaign() }
            .subscribeOn(Schedulers.io())
            .to(AutoDispose.autoDisposable(this))
            .subscribe({ }, { })

        // True when there is an event starting today and the today banner was not dismissed
        Observable.combineLatest(
            store.eventState.events
                .subscribeOn(Schedulers.computation())
                .map { it.values }
                .map { ArrayList(it) },
            environment.sharedPrefType().isTodayActivityDismissedAsObservable(),
            BiFunction { events: List<Event>, dismissed: Boolean ->
                events.filter { DateUtils.isToday(it.dateStart!!.time) }.size >= 1 && !dismissed
            })
            .subscribeOn(Schedulers.computation())
            .to(AutoDispose.autoDisposable(this))
            .subscribe(hasEventToday::postValue, { })

        // An empty or null stored email stops the trigger before sign-in. Sign-in errors are
        // passed to handleError and turned into completion, so the stream keeps accepting later
        // triggers.
        validateMagicLink
            .filter { !environment.sharedPrefType().emailForMagicLink.isNullOrEmpty() }
            .map { environment.sharedPrefType().emailForMagicLink }
            .flatMapCompletable { email ->
                environment.authRepository().signInWithMagicLink(email)
                    .doOnError { error -> handleError(error) }
                    .onErrorComplete()
            }
            .to(AutoDispose.autoDisposable<Any>(this))
            .subscribe({ }, { })

        // The loader is shown before acknowledgement starts.
        handleSupportUsPurchase
            .flatMapCompletable { purchase ->
                showLoader.postValue(true)
                // Saving the purchase, hiding the loader and showing thanks happen only after a
                // successful acknowledgement.
                environment.billingRepository().acknowledgePurchase(purchase).doOnComplete {
                    environment.supportUsRepository().savePurchase(purchase)
                    showLoader.postValue(false)
                    showDonationThanks.postValue(true)
                }
            }
            .to(AutoDispose.autoDisposable<Any>(this))
            .subscribe({ showLoader.postValue(false) }, { showLoader.postValue(false) })
    }

    /**
     * Delegates directly to the profile repository's LiveData.
     */
    override fun profileUnreadCount(): LiveData<Int> {
        return environment.profileRepository().unreadCount()
    }

    /**
     * Routes the user to one of three destinations. If both the session and Firebase have a user,
     * the session user is refreshed and its onboarded flag decides the route. Otherwise the user
     * is fetched from the auth repository, and a failure moves to auth. An onboarded value of null
     * counts as not onboarded.
     */
    fun fetchUser() {
        if (getEnvironment().sessionManager().currentUser != null && FirebaseAuth.getInstance().currentUser != null) {
            getEnvironment().sessionManager().refreshUser()
            // Only true starts the normal flow; false or null refreshes the profile and goes to
            // onboarding.
            if (getEnvironment().sessionManager().currentUser.onboarded == true) {
                triggerStartingFlow.postValue(true)
            } else {
                getEnvironment().profileRepository().refresh()
                moveToOnboarding.postValue(true)
            }
        } else {
            getEnvironment().authRepository().fetchCurrentUser()
                .subscribeOn(Schedulers.io())
                .to(AutoDispose.autoDisposable(this))
                .subscribe({ user ->
                    if (user.onboarded == true) {
                        triggerStartingFlow.postValue(true)
                    } else {
                        getEnvironment().profileRepository().refresh()
                        moveToOnboarding.postValue(true)
                    }
                }, { moveToAuth.postValue(true) })
        }
    }

    /**
     * JvmStatic makes these helpers plain static methods that Java callers can use without the
     * companion instance.
     */
    companion object {
        /** Loading the support-us offers failed: the map screen goes on without them. */
        @JvmStatic
        fun ignoreOffersError(error: Throwable) {
            Logger.error(error)
        }

        /** A step that has nothing left to do once it completes. */
        @JvmStatic
        fun doNothing() {
        }

        /**
         * The answer to the location permission request: when it is granted the tracker asks for a location, otherwise the
         * map keeps the last known one.
         */
        @JvmStatic
        fun handleLocationDenied(environment: AppComponentAccessors, granted: Boolean?) {
            // Null and false both do nothing; this path uses locationService, not locationProvider
            // as the rest of the class does.
            if (granted == true) environment.locationService().requestLocation()
        }

        /** The support-us stream ended: the loader goes. */
        @JvmStatic
        fun onActionCompleted(viewModel: MainViewModel) {
            viewModel.showLoader.postValue(false)
        }

        /** A support-us purchase was acknowledged: it is saved, the loader goes and the thanks dialog shows. */
        @JvmStatic
        fun onSupportUsPurchased(viewModel: MainViewModel, environment: AppComponentAccessors?, purchase: Purchase?) {
            // Saving is skipped when either argument is null, but the loader is still hidden and
            // thanks still shown.
            if (environment != null && purchase != null) environment.supportUsRepository().savePurchase(purchase)
            viewModel.showLoader.postValue(false)
            viewModel.showDonationThanks.postValue(true)
        }

        /** The intent carries a deep link (MixedConsumerPredicate, kind 0). */
        @JvmStatic
        fun hasIntentData(intent: android.content.Intent): Boolean = intent.data != null

        /** The intent carries an action (MixedConsumerPredicate, kind 1). */
        @JvmStatic
        fun hasAction(intent: android.content.Intent): Boolean = intent.action != null

        /** A deep link's support-us stream failed: the map screen goes on. */
        @JvmStatic
        fun ignoreSupportError(error: Throwable) {
        }

        /** A user emission that needs nothing more. */
        @JvmStatic
        fun ignoreUser(user: User) {
        }

        /** The support-us purchase failed: the loader goes (TargetedConsumer, kind 0). */
        @JvmStatic
        fun hideLoaderOnError(viewModel: MainViewModel, error: Throwable) {
            viewModel.showLoader.postValue(false)
        }
    }
}
