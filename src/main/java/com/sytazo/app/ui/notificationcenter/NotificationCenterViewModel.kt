/*
 * Pages the notification list for the notification center and exposes it, with a loading flag,
 * through one UIState LiveData. A page request comes from nextPage() or refresh() and picks up the
 * current cursor from lastParams. The fetched page sets the next cursor and marks each item read
 * or unread. It is then merged into the accumulated set held by loadedNotification, and the init
 * block copies that set into UIState. The endCursor field, shared with getNextParams, stops paging
 * after a short page until refresh() clears it and supplies a fresh cursor.
 */
package com.sytazo.app.ui.notificationcenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopes
import com.sytazo.app.libs.utils.DateUtils2 as DateUtils
import com.sytazo.app.models.notifications.TypedNotification
import com.sytazo.app.ui.base.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.di.AppComponentAccessors as AppEnvironment
import extensions.update
import app.notifications.NotificationListOutputs
import app.notifications.UIState
import app.notifications.NotificationComparator
import java.util.Date

class NotificationCenterViewModel {
    class ViewModel(environment: AppEnvironment) : BaseViewModel(environment), NotificationCenterController, NotificationListOutputs {
        /**
         * Both properties are this same instance, exposed under the narrower input and output
         * interfaces.
         */
        val inputs: NotificationCenterController = this
        val outputs: NotificationListOutputs = this

        /**
         * Loading and data live in one UIState, and each change copies it through update, so
         * setting one field keeps the other.
         */
        private val uiStateData: MutableLiveData<UIState> = MutableLiveData(UIState())
        private val notificationClicked: MutableLiveData<TypedNotification> = MutableLiveData()
        private val enableNotification: MutableLiveData<Boolean> = MutableLiveData()

        /**
         * Once set, the pipeline filter drops every later page request until refresh() resets
         * it.
         */
        private var endCursor = false

        /**
         * Both trigger subjects start with a value, so combineLatest emits once at subscription
         * and the first page is requested from init without any call.
         */
        private val nextPage: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
        /**
         * The Int value is never read; an emission only re-triggers the pipeline.
         */
        private val refresh: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
        /**
         * Read only through withLatestFrom, so writing a new cursor here does not start a fetch;
         * it waits for the next nextPage or refresh emission.
         */
        private val lastParams: BehaviorSubject<String> = BehaviorSubject.createDefault(getNextParams(null))

        private val loadedNotification: BehaviorSubject<MutableSet<TypedNotification>> =
            BehaviorSubject.createDefault(mutableSetOf())

        init {
            // Mirrors every accumulated set into UIState.data on the main thread, for the initial
            // empty set as well.
            loadedNotification
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(this))
                .subscribe { set ->
                    uiStateData.update { state -> state.copy(data = set) }
                }

            // distinctUntilChanged drops a repeated cursor: calling nextPage twice while the first
            // fetch is still running yields the same lastParams string, so only one request is
            // made.
            Observable.combineLatest(nextPage, refresh, NextPageRefreshCombiner())
                .subscribeOn(Schedulers.computation())
                .withLatestFrom(lastParams, LastParamsCombiner())
                .distinctUntilChanged()
                .filter { endCursor.not() }
                .doOnNext {
                    // Loading is set before the fetch and cleared after the merge, when the fetch
                    // ends empty or fails, or in the error handler if the stream fails.
                    uiStateData.update { state -> state.copy(loading = true) }
                }
                .flatMapMaybe { nextParams ->
                    Maybe.wrap(NotificationFetcher(environment).apply(nextParams))
                        .doOnError { e -> checkError(e) }
                        .onErrorComplete()
                        .doOnComplete { uiStateData.update { state -> state.copy(loading = false) } }
                }
                .doOnNext { params ->
                    lastParams.onNext(getNextParams(params))
                }
                .map(ReadStatusMarker(environment))
                .withLatestFrom(loadedNotification, NotificationMerger())
                .map(NotificationsToList())
                .doOnNext {
                    uiStateData.update { state -> state.copy(loading = false) }
                }
                .to(AutoDispose.autoDisposable(this))
                .subscribe({
                    // The sorted set both updates the UI through the init subscription and becomes
                    // the set that the next NotificationMerger call adds to.
                    loadedNotification.onNext(it)
                }, { e ->
                    checkError(e)
                    uiStateData.update { state -> state.copy(loading = false) }
                })
        }

        /**
         * Side effect: a non-null list of fewer than 20 sets endCursor. For example, a full page
         * of 20 returns its earliest updated date. A page of 7 returns the same kind of cursor but
         * also ends paging. An empty list returns the current time and ends paging.
         */
        private fun getNextParams(users: List<TypedNotification>?): String {
            val params = if (users.isNullOrEmpty()) {
                DateUtils.formatIso(Date())
            } else {
                // Null updated dates sort last, so the current time is used only when every
                // updated date in the page is null.
                val updated = users.sortedWith(UpdatedDateComparator())
                    .first()
                    .updated
                if (updated == null) DateUtils.formatIso(Date()) else DateUtils.formatIso(updated)
            }

            // a page with fewer than 20 items is the last one
            if (users != null && users.size < 20) {
                endCursor = true
            }

            return params
        }

        override fun nextPage() {
            nextPage.onNext(true)
        }

        override fun onCreate() {
            // Errors are swallowed by IgnoreErrorConsumer, so a failed mark-read call has no
            // visible effect.
            environment.userRepository().markNotificationsRead()
                .to(AutoDispose.autoDisposable<Any>(this))
                .subscribe({}, IgnoreErrorConsumer())
        }

        override fun onDissmmiss() {
            // The stored last-read time is what ReadStatusMarker compares against on later loads.
            environment.sharedPreferences().setLastNotificationRead()
            environment.notificationRepository().clear()
        }

        override fun onEnableNotification() {
            enableNotification.postValue(true)
        }

        override fun onNotificationClick(typedNotification: TypedNotification) {
            notificationClicked.postValue(typedNotification)
        }

        override fun onNotificationClicked(): LiveData<TypedNotification> {
            return notificationClicked
        }

        override fun refresh() {
            // The cursor and endCursor are reset before refresh emits, so the resulting emission
            // passes the filter and withLatestFrom picks up the new time. The loaded set is not
            // cleared, so new items are merged into the existing ones.
            endCursor = false
            lastParams.onNext(DateUtils.formatIso(Date()))
            refresh.onNext(0)
        }

        override fun requestScope(): CompletableSource {
            // Gives AutoDispose the scope that ends these subscriptions with this view model's
            // lifecycle.
            return LifecycleScopes.resolveScopeFromLifecycle(this)
        }

        override fun enableNotification(): LiveData<Boolean> {
            return enableNotification
        }

        override fun uiState(): LiveData<UIState> {
            return uiStateData
        }

        /**
         * Returns only the nextPage value, so refresh matters only as a trigger.
         */
        class NextPageRefreshCombiner : BiFunction<Boolean, Int, Boolean> {
            override fun apply(t1: Boolean, t2: Int): Boolean {
                return t1
            }
        }

        /**
         * Replaces the trigger value with the latest cursor string.
         */
        class LastParamsCombiner : BiFunction<Boolean, String, String> {
            override fun apply(t1: Boolean, t2: String): String {
                return t2
            }
        }

        /**
         * An empty Maybe emits nothing, so the cursor does not change for that request.
         */
        class NotificationFetcher(private val environment: AppEnvironment) :
            Function<String, MaybeSource<List<TypedNotification>>> {
            override fun apply(nextParams: String): MaybeSource<List<TypedNotification>> {
                return environment.userRepository().getNotifications(nextParams)
            }
        }

        /**
         * Adds the page into the existing set in place rather than copying it, so entries already
         * in the set are kept.
         */
        class NotificationMerger : BiFunction<
                List<TypedNotification>,
                MutableSet<TypedNotification>,
                MutableSet<TypedNotification>> {
            override fun apply(
                retData: List<TypedNotification>,
                setNotification: MutableSet<TypedNotification>
            ): MutableSet<TypedNotification> {
                setNotification.addAll(retData)
                return setNotification
            }
        }

        /**
         * Mutates the read flag on each item and returns the same list. An item with no updated
         * date counts as unread. With no stored last-read time, every item is unread.
         */
        class ReadStatusMarker(private val environment: AppEnvironment) :
            Function<List<TypedNotification>, List<TypedNotification>> {
            override fun apply(notifications: List<TypedNotification>): List<TypedNotification> {
                val lastRead = environment
                    .sharedPreferences()
                    .lastNotificationRead
                notifications.forEach {
                    if (lastRead != null) {
                        // if last updated/created date is not after the last read date means its read.
                        it.read =  it.updated?.let { updated -> !lastRead.before(updated) } ?: false
                    } else {
                        it.read = false
                    }
                }

                return notifications
            }
        }

        /**
         * Sorts with NotificationComparator and collects into an insertion-ordered set, so
         * iteration follows that sort order.
         */
        class NotificationsToList : Function<MutableSet<TypedNotification>, MutableSet<TypedNotification>> {
            override fun apply(setNotification: MutableSet<TypedNotification>): MutableSet<TypedNotification> {
                return setNotification
                    .sortedWith(NotificationComparator<Any>())
                    .toList()
                    .toMutableSet()
            }
        }

        /**
         * nullsLast over natural Date order sorts ascending, so first() in getNextParams is the
         * earliest non-null updated date.
         */
        class UpdatedDateComparator : Comparator<TypedNotification> {
            override fun compare(u1: TypedNotification, u2: TypedNotification): Int {
                return nullsLast<Date>().compare(u1.updated, u2.updated)
            }
        }

        class IgnoreErrorConsumer : Consumer<Throwable> {
            override fun accept(t: Throwable) {
                // errors are ignored
            }
        }
    }
}
