/*
 * Holds the place screen's state. Once the first intent with a place id arrives, it loads the
 * place into the header and view state and starts paging the place's events. Each page is merged
 * into an id-keyed map, a date cursor moves to the oldest start seen, and the whole map is split
 * again into sections on every page. Admin actions share one runner that posts for the place and
 * then runs a given completion. Taps only set LiveData the screen observes. Results are applied on
 * the main thread and disposed with the view model's lifecycle.
 */
package com.sytazo.app.ui.place.detail

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.AppComponentAccessors
import app.events2.DispatchAction
import app.messenger.RefreshAction
import app.messenger.ScreenAction
import app.observers.ActionRunner
import app.place.detail.EventDateComparator
import app.place.detail.HeaderState
import app.place.detail.PlaceDetailOutputs
import app.place.detail.ViewState
import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopes
import com.sytazo.app.ViewModelAction
import com.sytazo.app.models.Event
import com.sytazo.app.models.place.Place
import com.sytazo.app.ui.base.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Action
import java.util.Date

/**
 * The place screen: the place (header and info sheet), the events held there in two sections,
 * "Upcoming" and "History", paged by date, and the admin actions on the place.
 */
interface PlaceDetailViewModel {

    /** What the place screen, its adapters and its admin menu send to the view model. */
    interface Inputs : PlaceDetailAdapter.AdapterDelegate, PlacePhotosAdapter.PhotoClickListener {

        /** Loads the next page of events, older than the oldest one shown. */
        fun nextPage()

        /** POST places/{id}/hide. */
        fun hidePlace()

        /** POST places/{id}/unHide. */
        fun unhidePlace()

        /** POST places/{id}/promote. */
        fun promotePlace()

        /** POST places/{id}/unpromote. */
        fun unpromotePlace()

        /** POST places/{id}/photos/refresh, then reloads the place. */
        fun refreshPhotos()
    }

    class ViewModel(environment: AppComponentAccessors) : BaseViewModel(environment), Inputs, PlaceDetailOutputs {

        // Inputs
        val inputs: Inputs = this

        // Outputs
        val outputs: PlaceDetailOutputs = this

        /**
         * Starts as a default ViewState so every copy call has a base; each update copies it,
         * keeping the fields it does not change.
         */
        private val viewState = MutableLiveData(ViewState())
        private val headerState = MutableLiveData(HeaderState())
        private val picturePosition = MutableLiveData<Int>()
        private val openPlaceInfo = MutableLiveData<Place>()
        private val openEvent = MutableLiveData<Event>()
        private val showShare = MutableLiveData<Event>()
        private val openCreate = MutableLiveData<Place>()

        /**
         * Set once from the intent; every request returns early while it is null.
         */
        private var placeId: String? = null

        /** Every event loaded so far, by id, so a page boundary shared by two pages shows once. */
        private val events = LinkedHashMap<String, Event>()

        /** Start of the oldest event loaded; the next page asks for events before it. */
        private var oldestDate: Date? = null

        /** False once a page came back shorter than a full page. */
        private var hasMore = true

        /**
         * True while an events page is in flight, so a second nextPage call, for example from
         * scrolling, does nothing until that page ends.
         */
        private var loading = false

        init {
            // take(1) keeps only the first non-empty id, so a later intent does not switch places;
            // a missing extra maps to an empty string and is dropped.
            intent()
                .map { it.getStringExtra(EXTRA_PLACE_ID) ?: "" }
                .filter { it.isNotEmpty() }
                .take(1)
                .to(AutoDispose.autoDisposable(this))
                .subscribe { id ->
                    placeId = id
                    loadPlace()
                    // The place and the first events page load in parallel; the first page is
                    // asked for with a null cursor.
                    nextPage()
                }
        }

        private fun loadPlace() {
            val id = placeId ?: return
            environment.apiPlaceServices().loadLocation(id)
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(this))
                .subscribe({ place ->
                    headerState.value = HeaderState(place)
                    // Copying the current state keeps the events and loading flag that a page load
                    // may have set in the meantime.
                    viewState.value = currentViewState().copy(place = place)
                }, { handleErrorToast(it) })
        }

        override fun nextPage() {
            val id = placeId ?: return
            // hasMore stays true after a failed page, so a later call retries from the same
            // cursor.
            if (loading || !hasMore) return
            loading = true
            viewState.value = currentViewState().copy(loading = true)
            // defaultIfEmpty turns a response with no items into an empty list. That list is
            // shorter than a page, so it ends paging and still clears the loading flag.
            environment.apiPlaceServices().loadEventsOnDate(id, oldestDate)
                .defaultIfEmpty(emptyList())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(this))
                .subscribe({ page ->
                    loading = false
                    // A page shorter than asked for (10) is the last one.
                    hasMore = page.size >= PAGE_SIZE
                    // An event already loaded is replaced by the newer copy with the same id and
                    // keeps its first position in the map.
                    page.forEach { event -> events[event.getid()] = event }
                    // Events with no start date do not move the cursor; a page made only of such
                    // events keeps the old cursor.
                    page.mapNotNull { it.dateStart }.minOrNull()?.let { oldest ->
                        // A page whose events all start at the cursor would ask for itself again.
                        if (oldestDate != null && !oldest.before(oldestDate)) hasMore = false
                        oldestDate = oldest
                    }
                    // The sections are rebuilt from all events loaded so far, not only from this
                    // page.
                    viewState.value = currentViewState().copy(events = sections(), loading = false)
                }, {
                    // On failure the cursor and hasMore stay as they were.
                    loading = false
                    viewState.value = currentViewState().copy(loading = false)
                    handleErrorToast(it)
                })
        }

        /**
         * Events that have not started yet go under "Upcoming", soonest first; the others under
         * "History", latest first. An empty section is left out.
         */
        private fun sections(): Map<String, List<Event>> {
            // now is read once, so both filters split at the same instant.
            val now = Date()
            // Example at noon: an event starting at 18:00 is upcoming, while one at 09:00, or one
            // with no start date, goes to history.
            val upcoming = events.values.filter { it.dateStart?.after(now) == true }
                .sortedWith(EventDateComparator())
            // History takes the comparator's order reversed, so it mirrors the upcoming order.
            val history = events.values.filter { it.dateStart?.after(now) != true }
                .sortedWith(EventDateComparator()).reversed()
            // LinkedHashMap keeps Upcoming before History when both exist; with no events the map
            // is empty.
            val sections = LinkedHashMap<String, List<Event>>()
            if (upcoming.isNotEmpty()) sections[SECTION_UPCOMING] = upcoming
            if (history.isNotEmpty()) sections[SECTION_HISTORY] = history
            return sections
        }

        /**
         * Falls back to a fresh ViewState if the LiveData ever holds null.
         */
        private fun currentViewState(): ViewState = viewState.value ?: ViewState()

        /**
         * Runs one admin action on the place; the action's own toast says what changed.
         */
        private fun runAdmin(call: (String) -> Completable, done: Action) {
            // Before the intent gives a place id, admin actions do nothing.
            val id = placeId ?: return
            call(id)
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable<Any>(this))
                .subscribe(done) { handleErrorToast(it) }
        }

        override fun hidePlace() {
            // saveLocation posts places/{id}/hide.
            runAdmin({ environment.apiPlaceServices().saveLocation(it) }, DispatchAction(this, 4))
        }

        override fun unhidePlace() {
            // deleteLocation posts places/{id}/unHide.
            runAdmin({ environment.apiPlaceServices().deleteLocation(it) }, ActionRunner(this, 7))
        }

        override fun promotePlace() {
            // hideLocation posts places/{id}/promote.
            runAdmin({ environment.apiPlaceServices().hideLocation(it) }, ViewModelAction(this, 8))
        }

        override fun unpromotePlace() {
            // removeLocation posts places/{id}/unpromote.
            runAdmin({ environment.apiPlaceServices().removeLocation(it) }, ScreenAction(this, 6))
        }

        override fun refreshPhotos() {
            // updateLocation posts places/{id}/photos/refresh; the place is read again for the
            // new photos.
            runAdmin({ environment.apiPlaceServices().updateLocation(it) }, Action {
                RefreshAction(this, 8).run()
                loadPlace()
            })
        }

        override fun onCreateClick() {
            // Nothing opens until loadPlace has put a place into the header state.
            headerState.value?.place?.let { openCreate.value = it }
        }

        override fun onEventClick(event: Event) {
            openEvent.value = event
        }

        /**
         * The event object is marked only after the call succeeds; a failure shows a toast and
         * leaves it unchanged.
         */
        override fun onInterestedClick(isInterested: Boolean, event: Event) {
            // The same interest call as the event lists; the card keeps its own toggle state.
            environment.getMatchRepository()
                .setInterested("place_detail", event, isInterested)
                .to(AutoDispose.autoDisposable<Any>(this))
                .subscribe({ event.isInterested = isInterested }, { handleErrorToast(it) })
        }

        override fun showShare(event: Event) {
            showShare.value = event
        }

        /**
         * A tap on a photo shows the next one, and the first again after the last.
         */
        override fun onPhotoClick(position: Int) {
            // Photos come from the header's place, so before it loads the count is 0 and taps do
            // nothing.
            val count = headerState.value?.place?.photos?.size ?: 0
            // Example with 3 photos: a tap on 0 gives 1 and a tap on 2 gives 0. With one photo
            // there is nowhere to move.
            if (count > 1) picturePosition.value = (position + 1) % count
        }

        override fun viewState(): LiveData<ViewState> = viewState

        override fun headerState(): LiveData<HeaderState> = headerState

        override fun onPicturePositionChanged(): LiveData<Int> = picturePosition

        override fun openPlaceInfo(): LiveData<Place> = openPlaceInfo

        override fun openEvent(): LiveData<Event> = openEvent

        override fun showShare(): LiveData<Event> = showShare

        override fun openCreate(): LiveData<Place> = openCreate

        override fun requestScope(): CompletableSource {
            // Gives AutoDispose the scope for this view model's subscriptions, resolved from its
            // lifecycle.
            return LifecycleScopes.resolveScopeFromLifecycle(this)
        }

        companion object {
            const val EXTRA_PLACE_ID = "extra.place.id"
            const val SECTION_UPCOMING = "Upcoming"
            const val SECTION_HISTORY = "History"
            /**
             * Compared with each page's size: a page of 10 or more events means another page may
             * exist.
             */
            const val PAGE_SIZE = 10

            /** Completion of a place request that needs no follow-up. */
            @JvmStatic
            fun onComplete() {
            }
        }
    }
}
