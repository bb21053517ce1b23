/*
 * Backs an event list screen. onEventIntent picks a list type, seeds facetList from cached store
 * data and may request a first page, and nextPage asks for more through the nextPage subject.
 * Three paging pipelines share nextPage, refresh and lastParams, but only the one whose eventType
 * filter matches does any work; each fetches a page, updates canLoadNextPage, merges the page with
 * the current facetList and pushes the result back into facetList. The facetList pipeline removes
 * repeated ids, marks interest from the latest planning, sorts, records the last start date as the
 * next cursor and publishes the list to eventAsItem. Filter chips empty facetList, change the
 * shared filterFacet and restart paging, while interest toggles go to the match repository on
 * their own stream.
 */
package com.sytazo.app.ui.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopes

import com.google.android.gms.maps.model.LatLng
import com.sytazo.app.R
import com.sytazo.app.libs.transformers.Transformers
import com.sytazo.app.models.Event
import com.sytazo.app.models.filter.FilterEvent
import com.sytazo.app.models.filter.FilterFacet
import com.sytazo.app.models.filter.ParticipationType
import com.sytazo.app.models.planning.Planning
import com.sytazo.app.ui.base.BaseViewModel
import com.sytazo.app.ui.epoxy.controllers.EventListEpoxyController
import app.di.AppComponentAccessors
import app.place.detail.EventDateComparator
import app.map2.EventDateStartComparator
import app.event.participants.EventStartComparator as EventDateStartComparator2
import app.event.participants.EventStartComparator as EventDateStartComparator3
import app.event.participants.EventStartComparator as EventDateStartComparator4
import app.event.participants.EventListActions
import app.event.participants.EventStartComparator
import app.event.participants.EventStartDateComparator
import app.event.participants.EventStartOrderComparator
import app.map2.EventStartTimeComparator
import app.feed.models.SectionHeaderModel as FeedSection
import app.gradient.applyAndRepost

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.Date
import java.util.HashSet

/**
 * Acts as its own EventListActions and EventListEpoxyController delegate, and the streams set up
 * in init live until the AutoDispose scope from requestScope ends.
 */
class EventListViewModel(environment: AppComponentAccessors) : BaseViewModel(environment), EventListActions,
    EventListEpoxyController.EventListDelegate {

    /**
     * Wrapper exposed through eventAsItem; the display pipeline replaces its events field on the
     * existing instance rather than posting a new wrapper.
     */
    data class NestedData(var events: List<Event> = mutableListOf())

    /**
     * Both point at this instance, so callers reach the same methods through either interface.
     */
    var inputs: EventListActions = this
    var controllerInputs: EventListEpoxyController.EventListDelegate = this

    private val eventTodisplayAsItems = MutableLiveData<NestedData>(NestedData())
    private val eventClicked = MutableLiveData<Event>()
    private val _eventInfo = MutableLiveData<Pair<String, Int>>()
    private val _createEventClick = MutableLiveData<Boolean>()
    private var showShareDialog = MutableLiveData<Event>()
    private var _loaderState = MutableLiveData<Boolean>()

    /**
     * Each emission pairs an event with the interest flag the user chose.
     */
    private val updateInterested = PublishSubject.create<Pair<Event, Boolean>>()
    private val filterAllSubject = PublishSubject.create<Boolean>()
    private val filterParticipantSubject = PublishSubject.create<Boolean>()
    private val filterHoteSubject = PublishSubject.create<Boolean>()
    /**
     * Holds the list being shown and starts empty. It is both the input of the display pipeline
     * and the base list that each fetched page is merged into.
     */
    private val facetList = BehaviorSubject.createDefault<List<Event>>(mutableListOf())
    /**
     * Has no default value, so the combineLatest paging pipelines emit nothing until nextPage, a
     * filter chip or onEventIntent first pushes a value.
     */
    private val nextPage = BehaviorSubject.create<Boolean>()
    /**
     * Starts at 0 and is not changed in this class, so combineLatest fires once per nextPage
     * emission.
     */
    private val refresh = BehaviorSubject.createDefault<Int>(0)
    /**
     * Date cursor for the next page request. It starts at construction time and is replaced by the
     * start date of the last event shown.
     */
    private val lastParams = BehaviorSubject.createDefault(Date())

    /**
     * Public so FeedFacetFetcher can read it. It is set from the size of each fetched page and
     * from the cached count in onEventIntent.
     */
    val canLoadNextPage = BehaviorSubject.createDefault(true)

    /**
     * Chooses which paging pipeline runs; set in onEventIntent.
     */
    var eventType: String = ""
    /**
     * Facet name sent to loadPlanningByFacet. It also picks the display sort, and "past" gets the
     * reversed date order.
     */
    private var facetFromType = ""
    /**
     * Shared mutable filter: the chip handlers set its participationType, and fetchPlanningFacet
     * sends it with every request.
     */
    private val filterFacet = FilterFacet()

    val createEventClick: LiveData<Boolean>
        get() = _createEventClick

    val eventAsItem: LiveData<NestedData>
        get() = eventTodisplayAsItems

    val eventClick: LiveData<Event>
        get() = eventClicked

    val eventInfo: LiveData<Pair<String, Int>>
        get() = _eventInfo

    val loaderState: LiveData<Boolean>
        get() = _loaderState

    val showShare: LiveData<Event>
        get() = showShareDialog


    init {

        /**
         * Handle interest updates
         */
        updateInterested
            .subscribeOn(Schedulers.io())
            .flatMapCompletable(InterestUpdateMapper(environment, this))
            .to(AutoDispose.autoDisposable<Any>(this))
            .subscribe({ }, SilentErrorConsumer)

        // Display pipeline: every new facetList value is deduplicated, annotated and sorted, then
        // shown. Because of withLatestFrom, lists that arrive before the planning observable has
        // emitted once are dropped.
        facetList
            .subscribeOn(Schedulers.computation())
            .map(UniqueByIdFilter)
            .withLatestFrom(store.contentStore.planningObservable, ListPlanningPairer)
            .map(InterestAnnotator)
            .map { list ->
                if (facetFromType == "past") {
                    // First sorts with one comparator. The stable sort by EventDateComparator then
                    // keeps that order among equal dates, and reversed() puts the latest dates
                    // first.
                    val result = list.sortedWith(EventDateStartComparator4()).toMutableList()
                    result.sortedWith(EventDateComparator()).reversed()
                } else {
                    list.sortedWith(EventStartTimeComparator()).toMutableList()
                }
            }
            .doOnNext { list ->
                val lastDate = list.lastOrNull()?.dateStart
                if (lastDate != null) {
                    lastParams.onNext(lastDate)
                }
                eventTodisplayAsItems.applyAndRepost {
                    value?.events = list
                }
            }
            .to(AutoDispose.autoDisposable(this))
            .subscribe(ListSinkConsumer, ErrorIgnoringConsumer)

        /**
         * Loads Next Page of Interested / Participating / Hosting activities
         * in lineal way.
         */
        Observable.combineLatest(nextPage, refresh, FirstBooleanSelector)
            .filter {
                // Runs for every type except friends, pros and history, including the empty type
                // that an unrecognised intent produces.
                eventType != "friends" && eventType != "pros" && eventType != "history"
            }
            .withLatestFrom(lastParams, InterestDatePairCombiner)
            .doOnNext {
                _loaderState.postValue(true)
            }
            .flatMapMaybe<List<Event>> { pair ->
                if (this.canLoadNextPage.value == true) {
                    // When canLoadNextPage is false an empty list is emitted instead, so the
                    // loader still turns off and nothing is appended.
                    fetchPlanningFacet(pair.second)
                } else {
                    Maybe.just<List<Event>>(mutableListOf())
                }
            }
            .map(FacetListMapper)
            .doOnNext {
                // A full page means more may exist. For example, a 15-item page keeps paging open,
                // and a 14-item page closes it until onEventIntent sets it again.
                this.canLoadNextPage.onNext(it.size >= PAGE_LIMIT)
            }
            .withLatestFrom(facetList, ListMergeCombiner)
            .doOnNext {
                // ListMergeCombiner has just put the new page first and the current list after it.
                // The sort in subscribe restores order, and the display pipeline drops repeated
                // ids.
                _loaderState.postValue(false)
            }
            .to(AutoDispose.autoDisposable(this))
            .subscribe({ list ->
                facetList.onNext(list.sortedWith(EventStartOrderComparator()))
            }, {
                _loaderState.postValue(false)
            })

        /**
         * Loads next page of history items in lineal way
         */
        Observable.combineLatest(nextPage, refresh, HistoryFlagSelector)
            .filter {
                // Same steps as the pipeline above, but only for history, and with the history
                // comparators.
                eventType == "history"
            }
            .withLatestFrom(lastParams, HistoryDatePairCombiner)
            .doOnNext {
                _loaderState.postValue(true)
            }
            .flatMapMaybe<List<Event>> { pair ->
                if (this.canLoadNextPage.value == true) {
                    fetchPlanningFacet(pair.second)
                } else {
                    Maybe.just<List<Event>>(mutableListOf())
                }
            }
            .map(FacetItemMapper)
            .doOnNext {
                // Same full-page rule as above, using PAGE_LIMIT.
                this.canLoadNextPage.onNext(it.size >= PAGE_LIMIT)
            }
            .withLatestFrom(facetList, ListAppendCombiner)
            .doOnNext {
                _loaderState.postValue(false)
            }
            .to(AutoDispose.autoDisposable(this))
            .subscribe({ list ->
                facetList.onNext(list.sortedWith(EventDateStartComparator()))
            }, {
                _loaderState.postValue(false)
            })

        /**
         * Load Friends events per page in lineal pagination
         */
        Observable.combineLatest(nextPage, refresh, FacetFlagSelector)
            .filter {
                // Friends and pros pages are fetched near the user's location by FeedFacetFetcher,
                // which checks canLoadNextPage itself.
                eventType == "friends" || eventType == "pros"
            }
            .withLatestFrom(lastParams, ToggleDatePairCombiner)
            .doOnNext {
                _loaderState.postValue(true)
            }
            .compose(Transformers.combineLatestPair(environment.getStoreRepository().sessionStore.locationObservable))
            .flatMapMaybe<List<Event>>(FeedFacetFetcher(environment, this))
            .map(FilteredListMapper)
            .doOnNext {
                // This pipeline treats 10 as a full page. A 10-item friends page keeps paging
                // open, while planning facets need 15.
                this.canLoadNextPage.onNext(it.size >= 10)
            }
            .withLatestFrom(facetList, ListConcatCombiner)
            .doOnNext {
                _loaderState.postValue(false)
            }
            .to(AutoDispose.autoDisposable(this))
            .subscribe({ list ->
                facetList.onNext(list.sortedWith(EventDateStartComparator3()))
            }, {
                _loaderState.postValue(false)
            })

        /**
         * Handles filter upcoming events ALL
         */
        filterAllSubject
            .subscribeOn(Schedulers.computation())
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                // Emptying the list first keeps the next page from being merged with events from
                // the previous filter; lastParams is not reset here.
                facetList.onNext(mutableListOf<Event>())
                // Clears the participation filter before a new page is requested.
                filterFacet.participationType = null
                nextPage.onNext(true)
            }, NoOpErrorConsumer)

        /**
         * Handles filter upcoming events PARTICIPATING
         */
        filterParticipantSubject
            .subscribeOn(Schedulers.computation())
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                facetList.onNext(mutableListOf<Event>())
                // Later fetchPlanningFacet calls carry the participating filter.
                filterFacet.participationType = ParticipationType.Participating.stringValue
                nextPage.onNext(true)
            }, DroppedErrorConsumer)

        /**
         * Handles filter upcoming HOSTING
         */
        filterHoteSubject
            .subscribeOn(Schedulers.computation())
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                facetList.onNext(mutableListOf<Event>())
                // Later fetchPlanningFacet calls carry the hosting filter.
                filterFacet.participationType = ParticipationType.Hosting.stringValue
                nextPage.onNext(true)
            }, HostFilterErrorConsumer)
    }


    /**
     * Create ROOM for pro items
     */
    override fun beAProClick(supportId: String, message: String) {
        joinRoom(supportId)
    }

    override fun infoClick() {

    }

    override fun nextPage() {
        // Triggers whichever paging pipeline matches eventType, using the current cursor.
        nextPage.onNext(true)
    }

    override fun onAddFriendsClick() {
    }

    override fun onCreateClick() {
        _createEventClick.postValue(true)
    }

    /**
     * Open event activity event click
     */
    override fun onEventClick(event: Event) {
        eventClicked.postValue(event!!)
    }

    override fun onEventIntent(type: String, from: String) {
        // Tracking uses the raw type, mapped to a screen name by getScreenFromType.
        environment.getSettingsRepository()
            .trackScreen(getScreenFromType(type), from)
        eventType = type
        // Maps intent types to facet names. "cancel" becomes "canceled", "history" becomes "past",
        // and any other value becomes an empty string.
        facetFromType = when (type) {
            "participating" -> "participating"
            "requested" -> "requested"
            "hosting" -> "hosting"
            "cancel" -> "canceled"
            "history" -> "past"
            "interested" -> "interested"
            "pros" -> "pros"
            "friends" -> "friends"
            else -> ""
        }

        // Friends and pros are shown from the activities store and report a count of 0. Other
        // types use the facet store's cached events and total.
        if(eventType == "friends" || eventType == "pros") {
            _eventInfo.postValue(Pair(type, 0))
            if(type == "pros") {
                val activityList = environment.getStoreRepository().contentStore.activitiesStore.getPromotedActivities()
                facetList.onNext(activityList)
                _eventInfo.postValue(Pair(type, 0))
            } else if(type == "friends") {
                val friendsList = environment.getStoreRepository().contentStore.activitiesStore.getFriendActivities()
                facetList.onNext(friendsList)
                _eventInfo.postValue(Pair(type, 0))
            }
        } else {
            val facetActivities = environment.getStoreRepository().contentStore.facetStore.getEventsByFacetType(facetFromType)
            val count = environment.getStoreRepository().contentStore.facetStore.getTotalByFacetType(facetFromType)

            _eventInfo.postValue(Pair(type, count))
            facetList.onNext(facetActivities)
            // Example: 8 cached out of 40 leaves paging open, and 40 of 40 closes it.
            canLoadNextPage.onNext(facetActivities.size < count)

            // Fetches at once when fewer than 15 events are cached and more exist. For example, 8
            // of 40 requests a page, while 20 of 40 waits for nextPage.
            if (facetActivities.size < 15 && facetActivities.size < count) {
                nextPage.onNext(true)
            }
        }

    }


    override fun onHidePromotedContent() {

    }

    override fun onInterestedClick(interested: Boolean, event: Event) {
        // Handled on the io scheduler by the interest pipeline in init.
        updateInterested.onNext(Pair(event, interested))
    }


    override fun requestScope(): CompletableSource {
        // Scope used by every AutoDispose subscription in init.
        return LifecycleScopes.resolveScopeFromLifecycle(this)
    }

    override fun seeAllClick(type: FeedSection.SectionType) {
    }

    override fun showShare(event: Event) {
        showShareDialog.postValue(event)
    }

    override fun sort(integer: Int?) {
        // Any other chip id, or null, does nothing.
        when {
            integer == R.id.chipAll -> filterAllSubject.onNext(true)
            integer == R.id.chipParticipant -> filterParticipantSubject.onNext(true)
            integer == R.id.chipHost -> filterHoteSubject.onNext(true)
        }
    }

    private fun getScreenFromType(type: String): String {
        // Screen names for tracking; "cancel" is not listed, so it reports "unknown".
        return when (type) {
            "hosting" -> "agenda_hosting"
            "participating" -> "agenda_participating"
            "requested" -> "agenda_requested"
            "history" -> "agenda_history"
            "interested" -> "agenda_interested"
            "pros" -> "agenda_pro"
            "friends" -> "agenda_friends"
            else -> "unknown"
        }
    }

    private fun getNextCursor(events: List<Event>): Date {
        return if (events.size == PAGE_SIZE) events[events.size - 1].dateStart!! else Date()
    }

    private fun getNextCursorFacet(events: List<Event>): Date {
        return if (events.size == PAGE_LIMIT) events[events.size - 1].dateStart!! else Date()
    }

    private fun fetchPlanningFacet(date: Date): Maybe<List<Event>> {
        // Reads the current facetFromType and the shared filterFacet, so both must be set before
        // paging starts.
        return environment.getMatchRepository()
            .loadPlanningByFacet(facetFromType, date, filterFacet)
    }

    /**
     * Called by FeedFacetFetcher with the cursor date, the saved event filter and the location;
     * latLng must not be null.
     */
    fun fetchFeedFacet(date: Date, filterEvent: FilterEvent, latLng: LatLng?): Maybe<List<Event>> {
        return environment.getMatchRepository()
            .searchEventsInArea(eventType, date, filterEvent, latLng!!)
    }

    object SilentErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {

        }
    }

    object ErrorIgnoringConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {

        }
    }

    /**
     * Keeps the first event for each id in the original order and drops later repeats, such as an
     * event present both in a new page and in the current list. Events with a null id are kept
     * only once.
     */
    object UniqueByIdFilter : Function<List<Event>, List<Event>> {
        override fun apply(events: List<Event>): List<Event> {
            val ids = HashSet<String?>()
            val result = mutableListOf<Event>()

            events.iterator().forEach { me ->
                if (ids.add(me.getid())) {
                    result.add(me)
                }
            }

            return result
        }
    }

    object ListPlanningPairer : BiFunction<List<Event>, Planning, Pair<List<Event>, Planning>> {
        override fun apply(list: List<Event>, planning: Planning): Pair<List<Event>, Planning> {
            return Pair(list, planning)
        }
    }

    /**
     * Sets interested on each event in place from the planning and returns the same list. The
     * event objects held in facetList are therefore changed too.
     */
    object InterestAnnotator : Function<Pair<List<Event>, Planning>, List<Event>> {
        override fun apply(pair: Pair<List<Event>, Planning>): List<Event> {
            pair.first.map {
                it.interested = pair.second.getEventIsInterested(it)
            }
            return pair.first
        }
    }

    /**
     * Sorts a fetched page and returns a mutable copy, so the combiner after it can append to it.
     */
    object FacetListMapper : Function<List<Event>, MutableList<Event>> {
        override fun apply(list: List<Event>): MutableList<Event> {
            return list.sortedWith(EventStartComparator()).toMutableList()
        }
    }

    /**
     * Appends the current list ys to the new page xs and returns xs itself. For example, a page
     * [C, D] and current list [A, B] give [C, D, A, B] before the final sort.
     */
    object ListMergeCombiner : BiFunction<MutableList<Event>, List<Event>, List<Event>> {
        override fun apply(xs: MutableList<Event>, ys: List<Event>): List<Event> {
            xs.addAll(ys)
            return xs
        }
    }

    object ListAppendCombiner : BiFunction<MutableList<Event>, List<Event>, List<Event>> {
        override fun apply(xs: MutableList<Event>, ys: List<Event>): List<Event> {
            xs.addAll(ys)
            return xs
        }
    }

    object FacetItemMapper : Function<List<Event>, MutableList<Event>> {
        override fun apply(list: List<Event>): MutableList<Event> {
            return list.sortedWith(EventStartDateComparator()).toMutableList()
        }
    }

    object ListConcatCombiner : BiFunction<MutableList<Event>, List<Event>, List<Event>> {
        override fun apply(xs: MutableList<Event>, ys: List<Event>): List<Event> {
            xs.addAll(ys)
            return xs
        }
    }

    object FilteredListMapper : Function<List<Event>, MutableList<Event>> {
        override fun apply(list: List<Event>): MutableList<Event> {
            return list.sortedWith(EventDateStartComparator2()).toMutableList()
        }
    }

    /**
     * Sends each interest toggle to the repository with the "agenda_interested" screen name.
     * Errors that EventListErrorPredicate accepts become completion.
     */
    class InterestUpdateMapper(private val environment: AppComponentAccessors, private val model: EventListViewModel) : Function<Pair<Event, Boolean>, CompletableSource> {
        override fun apply(pair: Pair<Event, Boolean>): CompletableSource {
            return environment.getMatchRepository()
                .setInterested("agenda_interested", pair.first, pair.second)
                .onErrorComplete(EventListErrorPredicate(model))
        }

    }

    object InterestDatePairCombiner : BiFunction<Boolean, Date, Pair<Boolean, Date>> {
        override fun apply(boolean: Boolean, date: Date): Pair<Boolean, Date> {
            return Pair(boolean, date)
        }
    }

    object NoOpErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // No Op
        }
    }

    object DroppedErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // No Op
        }
    }

    object HostFilterErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // No Op
        }
    }

    /**
     * Passes the nextPage flag through and ignores the refresh value, which only acts as a second
     * trigger.
     */
    object FirstBooleanSelector : BiFunction<Boolean, Int, Boolean> {
        override fun apply(boolean: Boolean, integer: Int): Boolean {
            return boolean
        }
    }

    object HistoryFlagSelector : BiFunction<Boolean, Int, Boolean> {
        override fun apply(boolean: Boolean, integer: Int): Boolean {
            return boolean
        }
    }  object HistoryDatePairCombiner : BiFunction<Boolean, Date, Pair<Boolean, Date>> {
        override fun apply(boolean: Boolean, date: Date): Pair<Boolean, Date> {
            return Pair(boolean, date)
        }
    }

    object FacetFlagSelector : BiFunction<Boolean, Int, Boolean> {
        override fun apply(boolean: Boolean, integer: Int): Boolean {
            return boolean
        }
    }

    object ToggleDatePairCombiner : BiFunction<Boolean, Date, Pair<Boolean, Date>> {
        override fun apply(boolean: Boolean, date: Date): Pair<Boolean, Date> {
            return Pair(boolean, date)
        }
    }

    object ListSinkConsumer : Consumer<List<Event>> {
        override fun accept(t: List<Event>) {

        }
    }

    /**
     * Receives the paging pair combined with the location. It fetches the next friends or pros
     * page only while canLoadNextPage is true, and otherwise emits an empty page.
     */
    class FeedFacetFetcher(val environment: AppComponentAccessors, val model: EventListViewModel) : Function<androidx.core.util.Pair<Pair<Boolean, Date>, LatLng>, Maybe<List<Event>>> {
        override fun apply(t: androidx.core.util.Pair<Pair<Boolean, Date>, LatLng>): Maybe<List<Event>> {
            if(model.canLoadNextPage.value == true) {
                return model.fetchFeedFacet(t.first.second, environment.getSharedPreferences().getEventFilter(), t.second)
            } else {
                return Maybe.just<List<Event>>(mutableListOf())
            }
        }

    }

    companion object {
        /**
         * Full planning page size: a page this big keeps paging open, and onEventIntent prefetches
         * when fewer events than this are cached.
         */
        const val PAGE_LIMIT = 15
        const val PAGE_SIZE = 10
    }
}
