package com.sytazo.app.global

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.ListenerRegistration
import com.google.gson.Gson
import com.sytazo.app.R
import com.sytazo.app.libs.sharedPref.SharedPrefType
import com.sytazo.app.libs.utils.DateUtils2 as DateUtils
import com.sytazo.app.models.User
import com.sytazo.app.models.billing.AccountBalance
import com.sytazo.app.ui.notificationcenter.NotificationCenterActivity
import repository.MessageSource
import repository.RoomSource
import repository.UserSource
import app.di.AppComponent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.feed.CommentAndUserListener
import logging.Logger
import app.messenger.AccountBalanceListener
import app.messenger.RealTimeSnapshotListener
import app.messenger.RoomSnapshotListener
import app.state.reducer.ActionReducer
import app.repository.RoomRepository
import app.repository.UserRepository
import services.ListSource
import session.SessionManager
import androidx.core.app.NotificationCompat.Builder
import androidx.core.app.NotificationManagerCompat
import holder.ComponentHolder as ViewUtils

/**
 * Holds the realtime database listeners and Rx pipelines that keep rooms, user, balance and the
 * unread notification count in step while the app is in use.
 */
class RealTimeService(
    actionReducer: ActionReducer,
    private val dataSource: RoomRepository,
    private val roomRepository: UserRepository,
    private val userRepository: UserSource,
    val chatRepository: RoomSource,
    val preferences: MessageSource,
    private val sharedPrefs: SharedPrefType,
    gson: Gson
) : ListSource {


    /**
     * Only clears the flag that gates snapshot and balance refreshes; the registered listeners
     * stay attached.
     */
    override fun pauseRealTime() {
        isActive = false
        isPaused = true
    }


    private var roomRegistration: ListenerRegistration? = null
    var userRegistration: ListenerRegistration? = null
    private var roomStatusRegistration: ListenerRegistration? = null
    private var accountBalanceRegistration: ListenerRegistration? = null
    private var isActive = true
    var isPaused = true
    private var isFirstLoad = true
    /**
     * Each subject below feeds one pipeline wired in init, so emitting into it is how work gets
     * queued.
     */
    val refreshSubject = PublishSubject.create<Boolean>()
    val roomIdSubject = PublishSubject.create<String>()
    val userSubject = PublishSubject.create<User>()
    val refreshRequests = PublishSubject.create<Boolean>()
    val roomIdsSubject = PublishSubject.create<List<String>>()
    val cachedRoomsSubject = PublishSubject.create<List<String>>()
    private val balanceSubject = PublishSubject.create<Boolean>()
    /** Told when a queued step of the service completed. */
    val completedSubject = PublishSubject.create<Boolean>()
    /**
     * Starts with an empty AccountBalance so collectors always get a value before the first
     * balance snapshot.
     */
    val accountBalanceState = MutableStateFlow(AccountBalance())
    override fun getBalanceFlow(): StateFlow<AccountBalance> {
        return accountBalanceState.asStateFlow()
    }
    private val unreadCount: MutableLiveData<Int> = MutableLiveData<Int>(0)
    private var disposables = CompositeDisposable()
    private var lastNotifiedCount: Int = 0


    object LoadErrorHandler : Consumer<Throwable> {
        override fun accept(it: Throwable) {
        }
    }

    object BalanceErrorHandler : Consumer<Throwable> {
        override fun accept(it: Throwable) {

        }
    }

    object UserSyncErrorHandler : Consumer<Throwable> {
        override fun accept(it: Throwable) {

        }
    }

    object RoomSyncErrorHandler : Consumer<Throwable> {
        override fun accept(it: Throwable) {

        }
    }

    object ChatSyncErrorHandler : Consumer<Throwable> {
        override fun accept(it: Throwable) {

        }
    }

    object RoomIdErrorHandler : Consumer<Throwable> {
        override fun accept(it: Throwable) {

        }
    }

    object RoomSyncErrorHandlerTwo : Consumer<Throwable> {
        override fun accept(it: Throwable) {

        }
    }

    val coroutineScope =
        CoroutineScope(
            kotlinx.coroutines.SupervisorJob().plus(
                kotlinx.coroutines.Dispatchers.IO
            )
        )

    fun subscribeToUserRealTime() {
        userRegistration =
            SessionManager.database().document("users/" + SessionManager.userId()).addSnapshotListener(
                CommentAndUserListener(this, 1) as EventListener<DocumentSnapshot>
            )
    }

    /**
     * Pipelines are wired once, at construction, and live as long as this service; a failing inner
     * source ends that pipeline, because its error goes to the handler.
     */
    init {
        refreshSubject.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
            .flatMapMaybe { dataSource.loadSnapshot() }.subscribe(
                HashMapConsumer, LoadErrorHandler)
        balanceSubject.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
            .flatMapCompletable {
                dataSource.sync()
            }.subscribe({},
                com.sytazo.app.global.RealTimeService.BalanceErrorHandler)
        userSubject.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).flatMapCompletable {
            userRepository.saveUser(it)
        }.subscribe({},
            com.sytazo.app.global.RealTimeService.UserSyncErrorHandler)
        // Refresh requests within 1.5 s of an accepted one are dropped. For example, taps at 0,
        // 1000 and 1600 ms run only two refreshes.
        refreshRequests.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
            .throttleFirst(
                1500L,
                TimeUnit.MILLISECONDS
            )
            .flatMapCompletable { roomRepository.refresh() }.subscribe(
                {},
                    com.sytazo.app.global.RealTimeService.RoomSyncErrorHandler)
        // Nothing emits into this subject, so the room sync below never runs.
        val roomsRefreshSubject = PublishSubject.create<Boolean>()
        roomsRefreshSubject.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
            .flatMapCompletable { chatRepository.syncRooms() }.subscribe(
                {},
                com.sytazo.app.global.RealTimeService.ChatSyncErrorHandler)
        // Each emitted id list is split so every room syncs on its own, one Completable per id.
        roomIdsSubject.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
            .flatMapIterable(ListToIterableMapper).flatMapCompletable { chatRepository.syncRoom(it) }.subscribe(
                {},
                com.sytazo.app.global.RealTimeService.RoomIdErrorHandler)
        roomIdSubject.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
            .map(RoomLookupMapper)
            .subscribe()

        // For every emitted list, reads the current rooms once (take(1)) and syncs only the ids
        // that the difference step returns.
        cachedRoomsSubject.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
            .flatMap(
                {
                    // take(1) stops the inner stream after one snapshot, so each emission triggers
                    // a single comparison instead of a lasting subscription.
                    Observable.fromPublisher(chatRepository.observeRooms()).take(1)
                        .map(RoomIdMapper)
                }, RoomListDifference
            ).flatMapIterable(RoomListToIterable).flatMapCompletable { chatRepository.syncRoom(it) }.subscribe(
                {},
                com.sytazo.app.global.RealTimeService.RoomSyncErrorHandlerTwo)
        // Every store event tears the listeners down and re-registers them through onRestart.
        actionReducer.store.events.observe().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .flatMapCompletable { io.reactivex.rxjava3.core.Completable.fromAction { onRestart() } }
            .subscribe({},
                com.sytazo.app.global.RealTimeService.ErrorReporter)
    }


    override fun getUnreadCount(): MutableLiveData<Int> {
        return unreadCount

    }

    override fun resetUnreadCount() {
        unreadCount.postValue(0)
    }

    override fun requestRefresh() {
        refreshRequests.onNext(true)
    }

    override fun onResume(owner: LifecycleOwner) {

    }


    override fun onStop(owner: LifecycleOwner) {
        disposables.clear()
        Logger.debug("on stop")

    }

    object ErrorReporter : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            Logger.error(it)
        }
    }

    object ListToIterableMapper : Function<List<String>, Iterable<String>> {
        override fun apply(t: List<String>): Iterable<String> {
            return t
        }
    }

    object HashMapConsumer : Consumer<HashMap<*, *>> {
        override fun accept(it: HashMap<*, *>) {

        }
    }

    object RoomLookupMapper : Function<String, Any> {
        override fun apply(t: String): Any {
            return (ViewUtils.component as AppComponent).storage().roomStore()
                .update(t, (ViewUtils.component as AppComponent).storage().session().current())
        }
    }

    // Keeps the cached room ids that are not in the given list.
    object RoomListDifference : BiFunction<List<String>, List<String>, List<String>> {
        /**
         * The first argument is the list emitted into cachedRoomsSubject; the second is the room
         * ids just read from the repository.
         */
        override fun apply(t1: List<String>, cacheList: List<String>): List<String> {
            // An empty first list returns every repository id. For example, first [a, b] and
            // second [a, c] give [c]; first [] and second [a, c] give [a, c].
            return if (t1.isEmpty()) cacheList.toList() else
                cacheList.filter {
                    !t1.contains(it)
                }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    /**
     * Unsubscribing first keeps re-registration from stacking a second listener on the same path;
     * isActive is set before subscribing so the refresh and balance emits run.
     */
    override fun onRestart() {
        Logger.debug("on restart")
        unSubscribeToRealTime()
        isActive = true
        subscribeToRoomRealTime()
    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun getAccountBalance(): AccountBalance {
        return account ?: AccountBalance()

    }


    object RoomListToIterable : Function<List<String>, Iterable<String>> {
        override fun apply(list: List<String>): Iterable<String> {
            return list
        }

    }


    /**
     * Each registration is removed and nulled so subscribeToRoomRealTime sees null and registers
     * it again.
     */
    override fun unSubscribeToRealTime() {
        Logger.debug("on unSubscribeToRealTime")
        if (roomRegistration != null) {
            roomRegistration?.remove()
            roomRegistration = null
        }
        if (userRegistration != null) {
            userRegistration?.remove()
            userRegistration = null
        }
        if (roomStatusRegistration != null) {
            roomStatusRegistration?.remove()
            roomStatusRegistration = null
        }
    }


    /**
     * Runs on the coroutine scope, and each listener is created only when its field is null, so
     * repeated calls don't add duplicates.
     */
    override fun subscribeToRoomRealTime() {
        Logger.debug("on subscribeToRoomRealTime")
        coroutineScope.launch {
            Logger.debug("startSubscriber")
            // After pauseRealTime this is false, so only the listeners are restored, with no
            // snapshot or balance reload, until onRestart.
            if (isActive) {
                refreshSubject.onNext(true)
                balanceSubject.onNext(true)
            }

            if (roomRegistration == null) {
                Logger.debug("registrationRoom")

                Logger.debug("roomRegistration ")
                roomRegistration =
                    SessionManager.database().document("users/" + SessionManager.userId() + "/rt/all")
                        .addSnapshotListener(RealTimeSnapshotListener(this@RealTimeService))
            }
            if (userRegistration == null) {
                Logger.debug("registrationUser")
                subscribeToUserRealTime()

            }
            if (roomStatusRegistration == null) {
                Logger.debug("registrationRoomStatus")

                roomStatusRegistration =
                    SessionManager.database().document("users/" + SessionManager.userId() + "/rooms/all")
                        .addSnapshotListener(RoomSnapshotListener(this@RealTimeService))
            }
            if (accountBalanceRegistration == null) {
                Logger.debug("registrationAccountBalance")

                accountBalanceRegistration =
                    SessionManager.database().document("balances/" + SessionManager.userId())
                        .addSnapshotListener(AccountBalanceListener(this@RealTimeService))
            }
        }
    }

    var account: AccountBalance?=null
    /**
     * Polls notifications every minute from the start of each visible period; onStop clears the
     * poll.
     */
    override fun onStart(owner: LifecycleOwner) {
        Logger.debug("on start")
        // A cleared CompositeDisposable is still usable; it is recreated only if it was disposed.
        if (disposables.isDisposed) disposables = CompositeDisposable()

        // Interval 0 fires at once, so the count is fresh as soon as the app starts.
        disposables.add(Observable.interval(0, 1, TimeUnit.MINUTES, Schedulers.io())
            .subscribeOn(Schedulers.computation())
            .flatMapMaybe {
                val date = DateUtils.getDatePaginator(Date())
                roomRepository.getNotifications(date)
            }.observeOn(Schedulers.io()).map {
                // With a stored last-read time, only notifications updated after it count; a null
                // updated time counts as not new.
                val lastRead = sharedPrefs.getLastNotificationRead()
                if(lastRead!=null){
                    it.filter { it.updated?.after(lastRead)?:false }.size
                }else
                it.size
            }.doOnNext { newCount ->
                if(isFirstLoad) {
                    isFirstLoad = false
                }
                else if(newCount >= 1 && newCount > lastNotifiedCount){

                    val context = (ViewUtils.component as AppComponent).context()
                    val manager = NotificationManagerCompat.from(context)
                    // Singular and plural texts use separate string resources; the plural one
                    // takes the count as its argument.
                    val formatted = if (newCount == 1) context.getString(R.string.nc_new_notification_single) else
                        String.format(context.getString(R.string.nc_new_notification_multiple), newCount.toString())

                    val notificationBuilder =
                        Builder(context, "Messenger_channel")
                    notificationBuilder.setSmallIcon(R.drawable.ic_launcher_round)
                    notificationBuilder.setContentTitle(formatted)
                    // DEFAULT_ALL includes the default lights, so the notification shows them.
                    notificationBuilder.setDefaults(Notification.DEFAULT_ALL)
                    notificationBuilder.setPriority(Notification.PRIORITY_HIGH)
                    notificationBuilder.setCategory("status")
                    // The current time cast to Int serves as the request code, so each
                    // PendingIntent gets a new code most of the time.
                    val random = Date().time.toInt()

                    notificationBuilder.setContentIntent(
                        PendingIntent.getActivity(
                            context,
                            random,
                            Intent(
                                context,
                                NotificationCenterActivity::class.java
                            ),
                            PendingIntent.FLAG_IMMUTABLE
                        ))
                    notificationBuilder.setColor(context.resources.getColor(R.color.colorPrimary))
                    notificationBuilder.setAutoCancel(true)
                    val notification: Notification = notificationBuilder.build()

                    // A fixed id replaces the earlier notification instead of stacking a new one
                    // for every rise.
                    manager.notify(1515, notification)

                }
                // Updated on every poll, including the first one, so later comparisons use the
                // most recent count.
                lastNotifiedCount = newCount
            }.subscribe({
                // postValue is used because this runs on an io thread, not the main thread.
                unreadCount.postValue(it)
            }, RealTimeService.ErrorReporter2))

    }

object ErrorReporter2 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
    }
}
}
