/*
 * RoomsViewModel turns room data-source streams and the sync loading flag into LiveData for the
 * UI, and sends user actions on rooms back to the repository. The init block sets up every
 * subscription once, each passed through AutoDispose with this view model as the scope. Clicks and
 * delete requests post straight to LiveData. Archive, remove and search requests go through
 * PublishSubjects and are processed on io threads. Search reads the latest pairRoomRequest value,
 * so it yields nothing until the accepted and pending streams have both emitted.
 */
package com.sytazo.app.ui.room

import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import autodispose2.CompletableSubscribeProxy
import autodispose2.FlowableSubscribeProxy
import autodispose2.ObservableSubscribeProxy
import autodispose2.lifecycle.LifecycleScopes
import com.sytazo.app.models.room.Room
import com.sytazo.app.ui.base.BaseViewModel
import app.di.AppComponentAccessors
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import session.SessionManager
import kotlin.Pair

class RoomsViewModel(component: AppComponentAccessors)
    : BaseViewModel(component), SearchTermListener {

    val roomClicked = MutableLiveData<Room>()
    val roomLoading = MutableLiveData<Boolean>()
    /**
     * Both counts start at 0, so observers see a number before the archived stream first emits.
     */
    val archivedCount = MutableLiveData(0)
    val archivedUnreadCount = MutableLiveData(0)
    val onRoomRequestClicked = MutableLiveData<Boolean>()
    val deleteRoomClicked = MutableLiveData<Room>()
    /**
     * The first value is the list of accepted rooms and the second is the number of pending rooms;
     * search filters that first list.
     */
    val pairRoomRequest = MutableLiveData<Pair<List<Room>, Int>>()
    val pendingRoomRequest = MutableLiveData<Int>()
    val searchedRoom = MutableLiveData<List<Room>>()

    /**
     * These subjects keep no history, so an item is handled only by a pipeline that is already
     * subscribed; init subscribes them before any listener call can arrive.
     */
    private val archivedRoom = PublishSubject.create<Room>()
    private val removedRoom = PublishSubject.create<Room>()
    private val searchTerm = PublishSubject.create<String>()

    lateinit var inputs: SearchTermListener

    init {
        // Callers reach the listener methods through inputs, which is this same instance.
        inputs = this
        component.getSyncStatus().roomStatus.loading
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to<ObservableSubscribeProxy<Boolean>>(AutoDispose.autoDisposable(this))
            .subscribe(roomLoading::postValue)

        // combineLatest waits until both the accepted and pending streams have emitted once, then
        // emits again whenever either one changes. For example, 3 accepted rooms and 2 pending
        // rooms give a Pair of the 3-room list and 2.
        Flowable.combineLatest(
            component.getRoomDataSource().observeRoomState("accepted"),
            component.getRoomDataSource().observeRoomState("pending"),
            BiFunction<List<Room>, List<Room>, Pair<List<Room>, Int>> { accepted, pending ->
                val pendingRoomsCount = pending.count()
                Pair(accepted, pendingRoomsCount)
            }
        ).subscribeOn(Schedulers.computation())
            .to<FlowableSubscribeProxy<Pair<List<Room>, Int>>>(AutoDispose.autoDisposable(this))
            .subscribe(pairRoomRequest::postValue)

        // The pending count is also published alone. There is no observeOn here, so postValue
        // moves the value to the main thread.
        component.getRoomDataSource()
            .observeRoomState("pending")
            .subscribeOn(Schedulers.computation())
            .map { list -> list.size }
            .to<FlowableSubscribeProxy<Int>>(AutoDispose.autoDisposable(this))
            .subscribe(pendingRoomRequest::postValue)

        component.getRoomDataSource()
            .observeRoomState("archived")
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .to<FlowableSubscribeProxy<MutableList<Room>>>(AutoDispose.autoDisposable(this))
            .subscribe(this::updateArchiveCounts)

        // flatMapCompletable lets several archive calls run at once. Each failed call goes to
        // handleArchiveError without ending this stream.
        archivedRoom.observeOn(Schedulers.io())
            .flatMapCompletable { room -> archiveRoom(room).doOnError(this::handleArchiveError).onErrorComplete() }
            .to<CompletableSubscribeProxy>(AutoDispose.autoDisposable<Any>(this))
            .subscribe({ }, this::handleArchiveError)

        // Same as archiving: removals may overlap, and each error goes to handleRemoveError.
        removedRoom.observeOn(Schedulers.io())
            .flatMapCompletable { room -> removeRoom(room).doOnError(this::handleRemoveError).onErrorComplete() }
            .to<CompletableSubscribeProxy>(AutoDispose.autoDisposable<Any>(this))
            .subscribe({ }, this::handleRemoveError)

        // Terms that arrive before pairRoomRequest has a value are dropped by the filter, not held
        // back, so such a search gives no result.
        searchTerm.observeOn(Schedulers.io())
            .filter(this::hasPairRequest)
            .map(this::pairSearchTerm)
            .map { searchPair -> filterRoomsByTerm(searchPair) }
            .to<ObservableSubscribeProxy<List<Room>>>(AutoDispose.autoDisposable(this))
            .subscribe(searchedRoom::postValue, this::handleRoomError)

    }


    override fun onRoomClick(room: Room) {
        roomClicked.postValue(room)
    }

    override fun requestScope(): CompletableSource = LifecycleScopes.resolveScopeFromLifecycle(this)

    override fun openRequestList() {
        onRoomRequestClicked.postValue(true)
    }

    override fun onRoomRemoved(room: Room) {
        // Queues the room for removeRoom on the removal pipeline.
        removedRoom.onNext(room)
    }

    override fun onRoomDeleted(room: Room) {
        deleteRoomClicked.postValue(room)
    }

    override fun onRoomArchived(room: Room) {
        // Queues the room for archiveRoom; the repository call runs on an io thread.
        archivedRoom.onNext(room)
    }

    override fun searchTerm(term: String) {
        searchTerm.onNext(term)
    }

    private fun archiveRoom(room: Room): Completable = environment.roomRepository()
        .updateArchiveStatus(room)
        .subscribeOn(Schedulers.io())

    private fun removeRoom(room: Room): Completable = environment.roomRepository()
        .saveRoom(room)
        .subscribeOn(Schedulers.io())

    /**
     * For example, 4 archived rooms, 2 of them with status "archived" and unread messages, give
     * archivedCount 4 and archivedUnreadCount 2.
     */
    private fun updateArchiveCounts(rooms: List<Room>) {
        archivedCount.postValue(rooms.size)
        archivedUnreadCount.postValue(rooms.count { room ->
            room.unreadCount.toInt() > 0
            && room.status != "rejected"
            && room.status == "archived"
        })
    }

    /**
     * The term is not checked; only the presence of a combined value matters.
     */
    private fun hasPairRequest(term: String) = pairRoomRequest.value != null

    /**
     * The non-null assertion depends on hasPairRequest running just before this in the search
     * chain.
     */
    private fun pairSearchTerm(term: String): Pair<String, List<Room>> =
        Pair(term, pairRoomRequest.value!!.first)

    private fun handleRoomError(throwable: Throwable) {
        handleError(throwable)
    }

    private fun handleArchiveError(throwable: Throwable) {
        handleError(throwable)
    }

    private fun handleRemoveError(throwable: Throwable) {
        handleError(throwable)
    }

    companion object {

        /** Completion of a room request that needs no follow-up (ViewModelActionRunner, default kind). */
        @JvmStatic
        fun ignoreCompletion() {
        }

        /** The static form of [handleError] that MultiActionConsumer's default branch calls. */
        @JvmStatic
        fun handleError(viewModel: RoomsViewModel, throwable: Throwable) = viewModel.handleError(throwable)

        /**
         * A room whose only recipient is the current user keeps matches true, so it passes every
         * term. An empty term matches every name, because contains("") is true.
         */
        private fun filterRoomsByTerm(searchPair: Pair<String, List<Room>>): List<Room> {
            val rooms = searchPair.second
            val term = searchPair.first
            return rooms.filter { room ->
                // Each recipient other than the current user overwrites the result, so the last one decides
                var matches = true
                for (user in room.recipients.values) {
                    if (user.id != SessionManager.getSessionId()) {
                        matches = user.name.contains(term, ignoreCase = true)
                    }
                }
                matches
            }
        }

    }

}
