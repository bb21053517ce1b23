/*
 * Builds the agenda screen's state from the planning store, the shared preferences and two
 * repositories, and exposes it as LiveData. The init block subscribes to several streams of the
 * store's planning. One feeds the UI state, and others group the non-cancelled activities by local
 * day and by month for the calendar. A further stream pairs the upcoming events with a flag for
 * showing today's event. Input methods either post straight to LiveData or push into subjects that
 * init consumes. Every subscription is bound to this view model's lifecycle through AutoDispose
 * and requestScope.
 */
package com.sytazo.app.ui.event

import app.planning.planningStore
import com.sytazo.app.models.planning.Planning
import android.text.format.DateUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopes

import calendar.CalendarType
import com.sytazo.app.libs.utils.EventUtils
import com.sytazo.app.models.Event
import com.sytazo.app.ui.base.BaseViewModel
import dates.DateConversions
import app.di.AppComponentAccessors
import app.event.participants.EventsLiveDataSource
import app.event.participants.UIState as EventsUiState
import app.gradient.LiveDataUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId

interface AgendaViewModel {

    /**
     * Calls the screen makes into the view model, together with the LiveData it observes for the
     * results of those calls.
     */
    interface Inputs {
        /** Setup for type click**/
        fun onItemClick(type: String)

        /** Click on specific type **/
        fun eventTypeClick(): LiveData<String>

        /** Setup for event click**/
        fun onEventClick(event: Event?)

        /** Click on specific event **/
        fun eventClick(): LiveData<Event>

        /** Create event click**/
        fun onCreateClick()

        /** Share event **/
        fun showShare(event: Event)

        /** Create event click**/
        fun createEventClick(): LiveData<Boolean>

        /** Setup for interested in event **/
        fun onInterestedClick(interested: Boolean, event: Event)

        /**
         * Stores the events of the tapped calendar day in the UI state; a null list is stored as
         * it is.
         */
        fun onCalendarDateSelected(event: List<Event>?)

        fun calendarType(): LiveData<CalendarType>

        /** Requests events for the given month **/
        fun loadMonthItemsForCalendar(month: java.time.YearMonth)

        /**
         * Calendar events keyed by the month of their start date, taken from the planning store.
         */
        fun calendarMonthItems(): LiveData<Map<java.time.YearMonth, List<Event>>>

        /** Whether calendar items are loading **/
        fun calendarLoading(): LiveData<Boolean>

        /** Load calendar items **/
        fun calendarItems(): LiveData<Map<LocalDate, List<Event>>>
    }

    /**
     * Implements both the inputs and the outputs on one instance, so every subject and LiveData
     * below is shared by the two sides.
     */
    class ViewModel(environment: AppComponentAccessors) : BaseViewModel(environment),
        Inputs, EventsLiveDataSource {

        val inputs: Inputs = this
        val outputs: EventsLiveDataSource = this

        /**
         * Starts with an EventsUiState built from null; every later change edits its value through
         * LiveDataUtils.applyAndRepost, so a null value makes that change a no-op.
         */
        private val uiStateData = MutableLiveData(EventsUiState(null))
        private val eventClick = MutableLiveData<Event>()
        private val eventTypeClick = MutableLiveData<String>()
        private val createEventClick = MutableLiveData<Boolean>()
        private val showShare = MutableLiveData<Event>()

        /**
         * Non-cancelled activities grouped by the local date of their start in the device's
         * default zone.
         */
        private val calendarItems = MutableLiveData<Map<LocalDate, List<Event>>>()

        private val calendarMonthItems = MutableLiveData<Map<java.time.YearMonth, List<Event>>>()
        private val calendarType = MutableLiveData<CalendarType>()
        private val calendarLoading = MutableLiveData<Boolean>()

        /**
         * Each click becomes an (event, interested) pair, which init sends to the match
         * repository.
         */
        private val updateInterested = PublishSubject.create<Pair<Event, Boolean>>()
        /**
         * Months to fetch from the match repository; only loadMonthItemsForCalendar feeds this
         * subject.
         */
        private val loadAgendaItem = PublishSubject.create<java.time.YearMonth>()
        /**
         * Months already requested. Nothing removes entries, so each month is requested at most
         * once for the life of this view model, even when its load fails.
         */
        private val monthsCalendarHistory = mutableListOf<java.time.YearMonth>()

        override fun calendarItems(): LiveData<Map<LocalDate, List<Event>>> = calendarItems
        override fun calendarLoading(): LiveData<Boolean> = calendarLoading
        override fun calendarMonthItems(): LiveData<Map<java.time.YearMonth, List<Event>>> =
            calendarMonthItems

        override fun calendarType(): LiveData<CalendarType> = calendarType
        override fun createEventClick(): LiveData<Boolean> = createEventClick
        override fun eventClick(): LiveData<Event> = eventClick
        override fun eventTypeClick(): LiveData<String> = eventTypeClick
        /**
         * Asking for the same month twice emits it once: the first call records it and the second
         * finds it in the history.
         */
        override fun loadMonthItemsForCalendar(month: java.time.YearMonth) {
            if(!monthsCalendarHistory.contains(month)) {
                loadAgendaItem.onNext(month)
                monthsCalendarHistory.add(month)
            }
        }
        /**
         * Leaves the stored selection unchanged when the UI state holds no value.
         */
        override fun onCalendarDateSelected(events: List<Event>?) {
            LiveDataUtils.applyAndRepost(uiStateData) {
                it.value?.calendarSelectedItem = events
            }
        }

        override fun onCreateClick() {
            createEventClick.postValue(true)
        }

        /**
         * A null event is dropped, so observers of eventClick only ever receive non-null events.
         */
        override fun onEventClick(event: Event?) {
            event?.also { eventClick.postValue(it) }
        }

        override fun onInterestedClick(interested: Boolean, event: Event) {
            updateInterested.onNext(Pair(event, interested))
        }

        override fun onItemClick(type: String) {
            eventTypeClick.postValue(type)
        }

        /**
         * Supplies the scope behind every AutoDispose.autoDisposable(this) in init, so all of
         * those subscriptions end with this view model's lifecycle.
         */
        override fun requestScope(): CompletableSource {
            return LifecycleScopes.resolveScopeFromLifecycle(this)
        }

        override fun showShare(event: Event) {
            showShare.postValue(event)
        }

        override fun showShare(): LiveData<Event> = showShare


        override fun uiState(): LiveData<EventsUiState> = uiStateData

        /**
         * The subscriptions are set up first, and the remote planning load and the agenda type
         * read run last. Every error handler is empty, so a failing stream simply stops updating
         * its LiveData.
         */
        init {
            // Planning
            getStore()
                .planningStore
                .planning
                .subscribeOn(Schedulers.computation())
                .to(AutoDispose.autoDisposable(this))
                .subscribe(
                    {planning ->
                        LiveDataUtils.applyAndRepost(uiStateData) { it.value?.updatePlanning(planning) }
                    }, {}
                )

            // Load calendar items
            getStore().
            planningStore.
            planning.
            subscribeOn(Schedulers.computation()).
            map { planning: Planning -> planning.activities }.
                map{ EventUtils.withoutCancelled(it)}.
                // Group events by day
                map{ events ->
                    events.groupBy {
                        // An activity without a start date throws here, and the empty error
                        // handler then ends this stream. The day key is computed in the system
                        // default zone.
                        it.dateStart!!.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
                    }
                }.
                subscribeOn(Schedulers.computation()).
                to(AutoDispose.autoDisposable(this)).
                subscribe(
                    { calendarItems.postValue(it) },
                    {}
                )

            // Load month items for calendar
            getStore()
                .planningStore
                .planning
                .subscribeOn(Schedulers.computation())
                .map { planning: Planning -> planning.activities }
                .subscribeOn(Schedulers.computation())
                .map { EventUtils.withoutCancelled(it)}
                // Group events by month
                .map { events ->
                    events.groupBy {
                        // Uses the same zone conversion as the per-day stream, then reduces the
                        // date to its month, so both calendar maps agree on where an event falls.
                        DateConversions.toYearMonth(
                            it.dateStart!!.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
                        )
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(this))
                .subscribe(
                    { calendarMonthItems.postValue(it) },
                    {}
                )

            // Fetch available
            getStore()
                .planningStore
                .available
                .subscribeOn(Schedulers.computation())
                .distinctUntilChanged()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(this))
                .subscribe(
                    { LiveDataUtils.applyAndRepost(uiStateData) { u -> u.value?.setFlag(it) } },
                    {}
                )

            // Emits only once both the planning stream and the dismissed flag have emitted, and
            // re-emits whenever either one changes.
            Observable.combineLatest(
                // Upcoming events
                getStore()
                    .planningStore
                    .planning
                    .map { it.upcomingEvents() }

                    // Keep events that are neither past, ongoing nor cancelled
                    .map { e ->
                        val filtered = e.filter {
                            // Keeps only events that have not started, are not running now and are
                            // not cancelled.
                            !it.isPast && !it.isOngoing && it.isNotCancel
                        }

                        filtered
                    },

                // Whether today's activity was dismissed
                environment.getSharedPreferences()
                    .isTodayActivityDismissedAsObservable(),

                { events, dismissed ->
                    val eventToday = events.filter { DateUtils.isToday(it.dateStart!!.time) }
                    // For example, one remaining event starting today with dismissed false gives
                    // (true, events). The same event with dismissed true gives (false, events), so
                    // the first value marks whether today's event should be shown.
                    val hasToday = eventToday.size >= 1
                    Pair(hasToday && !dismissed, events)
                }
            )
                .subscribeOn(Schedulers.computation())
                .to(AutoDispose.autoDisposable(this))
                .subscribe(
                    { LiveDataUtils.applyAndRepost(uiStateData) { u -> u.value?.setEventsPair(it) } },
                    {}
                )

            // Mark event as interested
            updateInterested
                .subscribeOn(Schedulers.io())
                .flatMapCompletable  {
                    // Each request's error is turned into completion, so one failed update does
                    // not end flatMapCompletable and later clicks are still sent.
                    environment.getMatchRepository()
                        .setInterested("map", it.first, it.second)
                        .onErrorComplete { true }
                }
                .to(AutoDispose.autoDisposable<Any>(this))
                .subscribe(
                    {}, {}
                )

            // Load monthly items for calendar
            loadAgendaItem
                .subscribeOn(Schedulers.io())
                .retry(1)
                .doOnNext { calendarLoading.postValue(true) }
                .flatMapMaybe {
                    // Each requested month sets the loading flag first. Both outcomes clear it
                    // again: a result clears it in the subscriber, and completion clears it here,
                    // including errors turned into completion by onErrorComplete.
                    environment.getMatchRepository().loadMonthlyEvents(it)
                        .onErrorComplete()
                        .doOnComplete { calendarLoading.postValue(false) }
                }
                .to(AutoDispose.autoDisposable(this))
                .subscribe(
                    { calendarLoading.postValue(false) }, { calendarLoading.postValue(false) }
                )

            // Fetch planning
            environment.getLocationRepository()
                .loadPlanning()
                .subscribeOn(Schedulers.io())
                .to(AutoDispose.autoDisposable(this))
                .subscribe({}, {})

            // Get selected agenda type from prefs
            calendarType.postValue(environment.getSharedPreferences().getPrefAgendaType())
        }
    }
}
