package app.messenger

import analytics.Analytics
import app.repository.RoomRepository
import app.state.reducer.ActionReducer
import app.stream.ActivityCommentSource
import com.sytazo.app.models.Message
import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import logging.Logger
import realtime.ListenerRegistration
import repository.MessageSource
import repository.RoomSource

/**
 * Keeps the conversations of the signed-in user live: one real-time listener per subscribed room,
 * registered again after a reconnect, and a queue of messages that are sent through the rooms API
 * in the order they were written.
 */
class MessengerService(
    val analytics: Analytics,
    val firebaseMessenger: ActivityCommentSource,
    val dataService: RoomRepository,
    val messageRepository: MessageSource,
    val roomRepository: RoomSource,
    val store: ActionReducer,
) {

    /** Sends the messages through the rooms API. */
    val messageSender: RoomRepository
        get() = dataService

    /** Messages written but not sent yet. */
    val pendingSubject: PublishSubject<Message> = PublishSubject.create()

    /** Each value asks for the room listeners to be registered again. */
    val reconnectSubject: PublishSubject<Boolean> = PublishSubject.create()

    private val rooms = LinkedHashMap<String, Room>()
    private val registrations = HashMap<String, ListenerRegistration>()
    private val disposables = CompositeDisposable()

    init {
        disposables.add(reconnectSubject.subscribe({ spawnRegistration() }, Logger::error))
        disposables.add(
            pendingSubject
                .concatMapCompletable { message ->
                    val room = message.roomId?.let { rooms[it] }
                    if (room == null) {
                        Completable.complete()
                    } else {
                        messageSender.sendMessage(message, room).ignoreElement().onErrorComplete()
                    }
                }
                .subscribeOn(Schedulers.io())
                .subscribe({}, Logger::error)
        )
    }

    /** Follows a room live from now on. */
    fun subscribe(room: Room) {
        val id = room.id ?: return
        rooms[id] = room
        registrations.remove(id)?.remove()
        registrations[id] = firebaseMessenger.handleRoom(room)
    }

    /** Queues a message for the given room and reports it. */
    fun sendMessage(message: Message, room: Room) {
        room.id?.let { rooms[it] = room }
        analytics.trackMessageSent()
        pendingSubject.onNext(message)
    }

    /** Stops every room listener; the rooms are kept for the next registration. */
    fun removeAllListeners() {
        for (registration in registrations.values) {
            registration.remove()
        }
        registrations.clear()
    }

    /** Registers a listener again for every room followed so far. */
    fun spawnRegistration() {
        removeAllListeners()
        for (room in rooms.values.toList()) {
            subscribe(room)
        }
    }
}
