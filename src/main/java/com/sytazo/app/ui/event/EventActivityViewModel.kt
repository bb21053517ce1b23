/*
 * Turns the ways an event screen can be opened into a loaded Event that the view observes. Five
 * subscriptions on intent() each pick one kind of launch: notification action, story action, view
 * deep link, event id extra or story share extra. The first four fetch the event, and three of
 * them zip it with the user's planning to set its interest flag. Success handlers store the id in
 * mEventId and post eventData, and failure handlers pass mEventId on to handleErrorWithId. Two
 * store subscriptions run alongside: interest changes open the share dialog, and ids from
 * store.events.sources that match mEventId raise error400.
 */
package com.sytazo.app.ui.event

import android.content.Intent
import android.net.Uri
import android.util.Pair

import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopes

import com.sytazo.app.models.Event
import com.sytazo.app.models.Puno
import com.sytazo.app.models.planning.Planning
import com.sytazo.app.ui.base.BaseViewModel

import app.di.AppComponentAccessors

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.schedulers.Schedulers

class EventActivityViewModel(accessors: AppComponentAccessors) : BaseViewModel(accessors) {

    /**
     * Holds the id of the last event a success handler posted. Error handlers report with it, and
     * isCurrentEventId compares store ids against it, so it must be written before or alongside
     * eventData.
     */
    private var mEventId = ""
    /**
     * Set with postValue, which may be called off the main thread, because the deep-link path
     * subscribes on an io scheduler.
     */
    @JvmField var eventData = MutableLiveData<Event>()
    @JvmField var showStory = MutableLiveData<Boolean>()
    @JvmField var error400 = MutableLiveData<Boolean>()
    /**
     * Holds the pair emitted by the store's interest changes, passed on unchanged once
     * isOwnPrivateEventHidden lets it through.
     */
    @JvmField var showShareDialog = MutableLiveData<Pair<Event, Boolean>>()
    /**
     * Every handler in this class posts false here, on success and failure alike.
     */
    @JvmField var isLoading = MutableLiveData<Boolean>()

    init {
        // Notification launch needs a non-null action equal to .EventActivity. Its extras become a
        // Puno whose id drives the fetch, and the event takes its interest flag from planning
        // before onEventLoadedNotify. As with every path, an error goes to the path's error
        // consumer and ends that subscription.
        intent()
                .filter { hasActionImpl(it) }
                .filter { isEventActivityActionImpl(it) }
                .map { parsePunoFromIntentImpl(it) }
                .flatMap { loadEventForPunoImpl(accessors, it) }
                .map { attachPlanningInterestImpl(it) }
                .to(AutoDispose.autoDisposable(this))
                .subscribe(
                        { onEventLoadedNotify(accessors, it) },
                        { onLoadError(it) }
                )

        // Story launch takes the same steps as the notification path, but for action
        // .EventActivityStory, and ends in onEventLoadedWithStory, which also raises showStory.
        intent()
                .filter { hasIntentAction(it) }
                .filter { isStoryActionImpl(it) }
                .map { parsePunoFromIntentAltImpl(it) }
                .flatMap { loadEventForPunoAltImpl(accessors, it) }
                .map { attachPlanningInterestAltImpl(it) }
                .to(AutoDispose.autoDisposable(this))
                .subscribe(
                        { onEventLoadedWithStory(accessors, it) },
                        { onStoryLoadError(it) }
                )

        // Deep link: the event id comes from the link's path
        intent()
                .subscribeOn(Schedulers.io())
                .filter { hasDataImpl(it) }
                .filter { isViewActionImpl(it) }
                .map(Intent::getData)
                .filter { isAppHostImpl(it) }
                .map(Uri::getLastPathSegment)
                .flatMap { loadEventByIdImpl(accessors, it) }
                .map { attachPlanningInterestThirdImpl(it) }
                .to(AutoDispose.autoDisposable(this))
                .subscribe(
                        { onEventLoadedNotifyAlt(accessors, it) },
                        { onLoadErrorNotify(it) }
                )

        // Launch with an event id extra: the extras give (event id, origin screen), and the event
        // is fetched alone. Its interest flag is therefore not refreshed from planning, and
        // flatMapSingle takes the repository's Single directly.
        intent()
                .filter { hasEventIdExtraImpl(it) }
                .map { parseEventIdAndScreen(it) }
                .flatMapSingle { loadEventFromPairImpl(accessors, it) }
                .to(AutoDispose.autoDisposable(this))
                .subscribe(
                        { onEventLoadedNoNotify(it) },
                        { onLoadErrorStopped(it) }
                )


        // Story share extra only shows the story: nothing is loaded, and errors are dropped.
        intent()
                .filter { hasStoryShareExtraImpl(it) }
                .to(AutoDispose.autoDisposable(this))
                .subscribe(
                        { showStoryFromIntent(it) },
                        { ignoreThrowable(it) }
                )

        // Share dialog, except for the user's own private events
        store
                .eventState
                .interestChanges
                .subscribeOn(Schedulers.trampoline())
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .filter { isOwnPrivateEventHidden(it) }
                .to(AutoDispose.autoDisposable(this))
                .subscribe(showShareDialog::postValue, { ignoreErrorQuietly(it) })



        // Matches against mEventId at emission time, so it reacts only to the event currently
        // shown.
        store.events
                .sources
                .hide()
                .subscribeOn(Schedulers.io())
                .filter { isCurrentEventId(it) }
                .to(AutoDispose.autoDisposable(this))
                .subscribe({ onError400(it) }, { ignoreErrorTwo(it) })

    }

    /**
     * Resolves the end point from this view model's lifecycle, and every autoDisposable(this)
     * subscription in init is disposed there.
     */
    override fun requestScope(): CompletableSource {
        return LifecycleScopes.resolveScopeFromLifecycle(this)
    }

    /**
     * Story path success: posts showStory before eventData, records the id for error reporting and
     * store matching, and logs the view with source notification.
     */
    private fun onEventLoadedWithStory(accessors: AppComponentAccessors, event: Event) {
        showStory.postValue(true)
        mEventId = event.getid()
        eventData.postValue(event)
        accessors.settingsRepository.trackEventViewed("notification", event.getid())
        isLoading.postValue(false)
    }
    /**
     * Notification path success: same steps as the story handler, without showStory.
     */
    private fun onEventLoadedNotify(accessors: AppComponentAccessors, event: Event) {
        mEventId = event.getid()
        eventData.postValue(event)
        accessors.settingsRepository.trackEventViewed("notification", event.getid())
        isLoading.postValue(false)
    }

    /**
     * Stops loading, then reports with mEventId as it stands, which is the id of the last event
     * that loaded in this view model, not the id that failed.
     */
    private fun onLoadError(t: Throwable){
        isLoading.postValue(false)
        handleErrorWithId(t, mEventId)
    }

    /**
     * Same handling as onLoadError, for the event id extra path.
     */
    private fun onLoadErrorStopped(t: Throwable){
        isLoading.postValue(false)
        handleErrorWithId(t, mEventId)
    }

    /**
     * Does no view tracking, because loadEventFromPairImpl already tracked the view before
     * fetching.
     */
    private fun onEventLoadedNoNotify(event: Event) {
        mEventId = event.getid()
        eventData.postValue(event)
        isLoading.postValue(false)
    }

    /**
     * Same handling as onLoadError, for the deep-link path.
     */
    private fun onLoadErrorNotify(t: Throwable){
        isLoading.postValue(false)
        handleErrorWithId(t, mEventId)
    }

    /**
     * Deep-link success, with the same steps as onEventLoadedNotify.
     */
    private fun onEventLoadedNotifyAlt(accessors: AppComponentAccessors, event: Event) {
        mEventId = event.getid()
        eventData.postValue(event)
        accessors.settingsRepository.trackEventViewed("notification", event.getid())
        isLoading.postValue(false)
    }

    /**
     * Same handling as onLoadError, for the story path.
     */
    private fun onStoryLoadError(t: Throwable){
        isLoading.postValue(false)
        handleErrorWithId(t, mEventId)
    }

    /**
     * The intent is ignored; the filter upstream already decided that it carries the share extra.
     */
    private fun showStoryFromIntent(intent: Intent) {
        showStory.postValue(true)
    }

    private fun isCurrentEventId(s: String): Boolean {
        return s == mEventId
    }

    /**
     * The matching id is not used; only the flag is posted.
     */
    private fun onError400(s: String) {
        error400.postValue(true)
    }

    companion object {
        // The steps of the launch paths above under the names the Java stream steps
        // (UiErrorFunction, MixedConsumerPredicate, EventErrorConsumer, ...) call them by.

        @JvmStatic fun hasIntentData(intent: Intent): Boolean = hasDataImpl(intent)

        @JvmStatic fun isViewActionAlt(intent: Intent): Boolean = isViewActionImpl(intent)

        @JvmStatic fun isStoryAction(intent: Intent): Boolean = isStoryActionImpl(intent)

        @JvmStatic fun hasEventIdExtra(intent: Intent): Boolean = hasEventIdExtraImpl(intent)

        @JvmStatic fun hasStoryShareExtra(intent: Intent): Boolean = hasStoryShareExtraImpl(intent)

        @JvmStatic fun parsePunoFromIntent(intent: Intent?): Puno = parsePunoFromIntentImpl(intent)

        @JvmStatic fun parsePunoFromIntentAlt(intent: Intent?): Puno = parsePunoFromIntentAltImpl(intent)

        @JvmStatic fun attachPlanningInterest(pair: Pair<*, *>): Event = attachPlanningInterestImpl(pair)

        @JvmStatic fun attachPlanningInterestAlt(pair: Pair<*, *>): Event = attachPlanningInterestAltImpl(pair)

        @JvmStatic fun attachPlanningInterestThird(pair: Pair<*, *>): Event = attachPlanningInterestThirdImpl(pair)

        @JvmStatic fun loadEventById(accessors: AppComponentAccessors, id: String): ObservableSource<Pair<Event, Planning>> =
                loadEventByIdImpl(accessors, id)

        @JvmStatic fun loadEventForPuno(accessors: AppComponentAccessors, puno: Puno): ObservableSource<Pair<Event, Planning>> =
                loadEventForPunoImpl(accessors, puno)

        @JvmStatic fun loadEventForPunoAlt(accessors: AppComponentAccessors, puno: Puno): ObservableSource<Pair<Event, Planning>> =
                loadEventForPunoAltImpl(accessors, puno)

        @JvmStatic fun loadEventFromPair(accessors: AppComponentAccessors, pair: Pair<*, *>): SingleSource<Event> =
                loadEventFromPairImpl(accessors, pair)

        /**
         * Instance handlers take the view model as an argument because companion functions have no
         * instance of their own.
         */
        @JvmStatic fun onEventLoadedWithStory(model: EventActivityViewModel, accessors: AppComponentAccessors, event: Event) =
                model.onEventLoadedWithStory(accessors, event)

        @JvmStatic fun onEventLoadedNotify(model: EventActivityViewModel, accessors: AppComponentAccessors, event: Event) =
                model.onEventLoadedNotify(accessors, event)

        @JvmStatic fun onEventLoadedNotifyAlt(model: EventActivityViewModel, accessors: AppComponentAccessors, event: Event) =
                model.onEventLoadedNotifyAlt(accessors, event)

        @JvmStatic fun onEventLoadedNoNotify(model: EventActivityViewModel, event: Event) = model.onEventLoadedNoNotify(event)

        @JvmStatic fun onLoadError(model: EventActivityViewModel, t: Throwable) = model.onLoadError(t)

        @JvmStatic fun onLoadErrorStopped(model: EventActivityViewModel, t: Throwable) = model.onLoadErrorStopped(t)

        @JvmStatic fun onLoadErrorNotify(model: EventActivityViewModel, t: Throwable) = model.onLoadErrorNotify(t)

        @JvmStatic fun onStoryLoadError(model: EventActivityViewModel, t: Throwable) = model.onStoryLoadError(t)

        @JvmStatic fun onError400(model: EventActivityViewModel, id: String) = model.onError400(id)

        /** A launch carrying the story share extra: shows the story. */
        @JvmStatic fun handleDeeplink(model: EventActivityViewModel, intent: Intent) = model.showStoryFromIntent(intent)

        @JvmStatic fun ignoreThrowable(t: Throwable) {}

        /**
         * Same check as hasActionImpl; the story path filters with this one.
         */
        @JvmStatic fun hasIntentAction(intent: Intent): Boolean {
            return intent.action != null
        }

        /**
         * Called only after hasEventIdExtraImpl passed, which is what keeps extras non-null here.
         * The screen entry may still be null.
         */
        @JvmStatic fun parseEventIdAndScreen(intent: Intent): Pair<*, *> {
            return Pair.create<Any,Any>(intent.extras!!.getString("com.sytazo.app.event.id"), intent.extras!!.getString("com.sytazo.app.screen.from"))
        }

        private fun ignoreErrorQuietly(t: Throwable) {}

        /**
         * Passes unless the event is both the user's own and private. An own private event gives
         * false, while an own public event or someone else's private event gives true.
         */
        @JvmStatic fun isOwnPrivateEventHidden(pair: Pair<*, *>): Boolean {
            val event = pair.first as Event
            return !event.isOwnEvent() || !event.access.equals("private")
        }


        @JvmStatic fun ignoreErrorTwo(t: Throwable) {

        }

        private fun isViewActionImpl(intent: Intent): Boolean {
            return intent.action!! == Intent.ACTION_VIEW
        }

        private fun isEventActivityActionImpl(intent: Intent): Boolean {
            return intent.action == ".EventActivity"
        }

        private fun isStoryActionImpl(intent: Intent): Boolean {
            return intent.action == ".EventActivityStory"
        }

        /**
         * Sets isInterested from the planning and returns the same event object, changed in place.
         * The two variants below do exactly the same for the story and deep-link paths.
         */
        private fun attachPlanningInterestImpl(pair: Pair<*, *>): Event {
            val event = pair.first as Event
            val planning = pair.second as Planning
            event.isInterested = planning.getEventIsInterested(event)
            return pair.first as Event
        }

        private fun hasActionImpl(intent: Intent): Boolean {
            return intent.action != null
        }

        private fun hasDataImpl(intent: Intent): Boolean {
            return intent.data != null
        }

        private fun attachPlanningInterestAltImpl(pair: Pair<*, *>): Event {
            val event = pair.first as Event
            val planning = pair.second as Planning
            event.isInterested = planning.getEventIsInterested(event)
            return pair.first as Event
        }

        private fun attachPlanningInterestThirdImpl(pair: Pair<*, *>): Event {
            val event = pair.first as Event
            val planning = pair.second as Planning
            event.isInterested = planning.getEventIsInterested(event)
            return pair.first as Event
        }

        /**
         * Zips the event fetch with the planning load so the attach step gets both values. If
         * either source fails, the zip fails and the error reaches the path's error consumer. Here
         * the key is the URI's last path segment.
         */
        private fun loadEventByIdImpl(accessors: AppComponentAccessors, s: String): ObservableSource<Pair<Event, Planning>> {
            return Observable.zip(accessors.matchRepository.fetchEventById(s).toObservable(),
                    accessors.locationRepository.loadPlanning().toObservable()) { event: Event, planning: Planning -> Pair.create(event, planning) }
        }

        /**
         * Same zip, keyed by the Puno id, which the intent extras must have set.
         */
        private fun loadEventForPunoAltImpl(accessors: AppComponentAccessors, p: Puno): ObservableSource<Pair<Event, Planning>> {
            return Observable.zip(accessors.matchRepository.fetchEventById(p.id!!).toObservable(),
                    accessors.locationRepository.loadPlanning().toObservable()) { event: Event, planning: Planning -> Pair.create(event, planning) }

        }

        private fun loadEventForPunoImpl(accessors: AppComponentAccessors, s: Puno): ObservableSource<Pair<Event, Planning>> {
            return Observable.zip(accessors.matchRepository.fetchEventById(s.id!!).toObservable(),
                    accessors.locationRepository.loadPlanning().toObservable()) { event: Event, planning: Planning -> Pair.create(event, planning) }
        }

        /**
         * Copies type, id and customMessage only when present, otherwise leaving Puno's own
         * values. Each value present is cast to String.
         */
        private fun parsePunoFromIntentImpl(intent: Intent?): Puno {
            val extras = intent!!.extras
            val puno = Puno()
            if (extras!!.get("type") != null) {
                puno.type = extras.get("type") as String?
            }
            if (extras.get("id") != null) {
                puno.id = extras.get("id") as String?
            }
            if (extras.get("customMessage") != null) {
                puno.customMessage = extras.get("customMessage") as String?
            }
            return puno
        }


        /**
         * Same as parsePunoFromIntentImpl, for the story path.
         */
        private fun parsePunoFromIntentAltImpl(intent: Intent?): Puno {
            val extras = intent!!.extras
            val puno = Puno()
            if (extras!!.get("type") != null) {
                puno.type = extras.get("type") as String?
            }
            if (extras.get("id") != null) {
                puno.id = extras.get("id") as String?
            }
            if (extras.get("customMessage") != null) {
                puno.customMessage = extras.get("customMessage") as String?
            }
            return puno
        }

        /**
         * Lets only URIs with the app's event host reach the fetch.
         */
        private fun isAppHostImpl(uri: Uri): Boolean {
            return uri.host!! == "events.example"
        }

        /**
         * The safe call makes a launch without extras give false rather than throw.
         */
        private fun hasEventIdExtraImpl(intent: Intent): Boolean {
            return intent.extras?.get("com.sytazo.app.event.id") != null
        }

        private fun hasStoryShareExtraImpl(intent: Intent): Boolean {
            return intent.extras?.get("com.sytazo.app.event.story.share") != null
        }


        /**
         * The pair is (event id, origin screen). The view is logged before the fetch begins, so it
         * is recorded even if the fetch fails, and a missing screen goes through orEmpty instead
         * of null.
         */
        private fun loadEventFromPairImpl(accessors: AppComponentAccessors, pair: Pair<*, *>):
                SingleSource<Event> {
            accessors.settingsRepository.trackEventViewed((pair.second as String?).orEmpty(), pair.first as String)
            return accessors.matchRepository.fetchEventById(pair.first as String)
        }
    }



}
