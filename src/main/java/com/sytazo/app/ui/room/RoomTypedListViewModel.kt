/*
 * Feeds the room list screen and takes its row actions. onEventIntent subscribes to rooms in one
 * state and posts each list to roomToDisplay. Clicks and delete taps are posted to LiveData for
 * the activity, while archive and remove requests go through subjects into repository calls on the
 * io scheduler. Every subscription is tied with autoDispose to the scope from requestScope.
 */
package com.sytazo.app.ui.room

import androidx.lifecycle.MutableLiveData
import autodispose2.autoDispose
import autodispose2.lifecycle.LifecycleScopes
import com.sytazo.app.models.room.Room
import com.sytazo.app.ui.base.BaseViewModel
import app.di.AppComponentAccessors
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

class RoomTypedListViewModel(environment: AppComponentAccessors) :
    BaseViewModel(environment), RoomEventListener {

    /**
     * Points at this view model by default; the activity hands it to the adapter.
     */
    var inputs: RoomEventListener = this

    val roomToDisplay = MutableLiveData<List<Room>>()
    val roomClicked = MutableLiveData<Room>()
    val roomDeletedClicked = MutableLiveData<Room>()
    /**
     * Subscribed in init, so requests pushed later reach the repository; a PublishSubject keeps
     * nothing for late subscribers.
     */
    private val archivedRoom = PublishSubject.create<Room?>()
    private val roomRemoved = PublishSubject.create<Room?>()

    init {
        archivedRoom
            .observeOn(Schedulers.io())
            .flatMapCompletable {
                // Archives run concurrently. A null room throws here, and the error ends this
                // stream; a failed request is reported and dropped, so later archives still run.
                archiveRoom(it!!).doOnError { e -> handleError(e) }.onErrorComplete()
            }
            .autoDispose(this)
            .subscribe(Action { }, Consumer<Throwable> {
                // Reports the error that ended the whole stream; later archive requests are then
                // not handled.
                handleError(
                    it
                )
            })

        // Mirrors the archive pipeline, sending each removed room to removeRoom.
        roomRemoved
            .observeOn(Schedulers.io())
            .flatMapCompletable {
                removeRoom(it!!).doOnError { e -> handleError(e) }.onErrorComplete()
            }
            .autoDispose(this)
            .subscribe(Action { }, Consumer<Throwable> {
                handleError(
                    it
                )
            })
    }

    private fun archiveRoom(room: Room): Completable {
        return environment.roomRepository().updateArchiveStatus(room)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Scope used by every autoDispose(this) here, resolved from this view model's lifecycle.
     */
    override fun requestScope(): CompletableSource {
        return LifecycleScopes.resolveScopeFromLifecycle(this)
    }

    override fun onRoomClick(room: Room) {
        // postValue works from any thread; if several posts come before the main thread runs,
        // observers see only the last one.
        roomClicked.postValue(room!!)
    }

    override fun onRoomDeleted(room: Room) {
        roomDeletedClicked.postValue(room!!)
    }

    override fun onRoomArchived(room: Room) {
        // Goes to the archive pipeline set up in init.
        archivedRoom.onNext(room)
    }

    override fun onRoomRemoved(room: Room) {
        roomRemoved.onNext(room)
    }

    private fun deleteRoom(room: Room): Completable =
        environment.roomRepository()
            .saveRoom(room)
            .subscribeOn(Schedulers.io())

    private fun removeRoom(room: Room): Completable =
        environment.roomRepository()
            .saveRoom(room)
            .subscribeOn(Schedulers.io())

    /**
     * Each call adds another subscription that posts into roomToDisplay. For example, archived
     * subscribes to observeRoomState with archived and pushes each emitted list. Other strings
     * subscribe to nothing.
     */
    override fun onEventIntent(string: String) {
        if (string == "pending") {
            environment.roomDataSource()
                .observeRoomState("pending")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(this)
                .subscribe { rooms ->
                    roomToDisplay.postValue(rooms)
                }
        } else if (string == "archived") {
            environment.roomDataSource()
                .observeRoomState("archived")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(this)
                .subscribe { rooms ->
                    roomToDisplay.postValue(rooms)
                }
        }
    }
}
