/*
 * Two long-lived RxJava pipelines set up in init carry the messenger's work: one pairs each
 * pending message with its room and posts it, one at a time, while the other drops and reopens the
 * realtime listeners on each reconnect value. sendMessage and retryMessage save a message locally
 * before it reaches the post pipeline, and storeSent swaps the pending copy for the server's. Two
 * maps track rooms: listeners holds open registrations, while subscribedRooms remembers every room
 * subscribed so far, so that removeAllListeners followed by spawnRegistration restores them.
 * AuthState keeps the signed-in id and the time of last use.
 */
package app.messenger

import analytics.Analytics
import app.repository.RoomRepository
import app.state.reducer.ActionReducer
import app.stream.ActivityCommentSource
import com.google.firebase.firestore.ListenerRegistration
import com.sytazo.app.models.Message
import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import repository.MessageSource
import repository.RoomSource
import session.SessionManager
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The sending side of the messenger, one for the app (built by MessageRepositoryFactory).
 *
 * A typed message is stored locally first with status "pending" (so the chat shows it at once),
 * queued on [pendingSubject], paired with its room, and posted to the server
 * (POST rooms/{roomId}/messages). The server's copy then replaces the pending one; a failed post
 * leaves the message stored with status "error" so the chat can offer a retry. The realtime
 * listeners on rooms/{roomId}/messages are opened through the Firestore source and kept by room id
 * until [removeAllListeners].
 */
class MessengerService(
    val analytics: Analytics,
    val firebaseMessenger: ActivityCommentSource,
    /** The REST rooms API (RoomService through MessengerImpl). */
    val messageSender: RoomRepository,
    /** Local messages (Room database). */
    val messageRepository: MessageSource,
    /** Local rooms (Room database). */
    val roomRepository: RoomSource,
    val store: ActionReducer,
) {

    /** The same REST rooms API, under the name the room-saving mappers use. */
    val dataService: RoomRepository get() = messageSender

    /** Messages waiting to be paired with their room and posted; saves end on several threads. */
    val pendingSubject: Subject<Message> = PublishSubject.create<Message>().toSerialized()

    /** Any value asks for the realtime listeners to be registered again. */
    val reconnectSubject: PublishSubject<Boolean> = PublishSubject.create()

    /** Who is signed in, and when the messenger was last used. */
    val authService = AuthState()

    /** Open realtime registrations, by room id. */
    private val listeners = ConcurrentHashMap<String, ListenerRegistration>()
    /**
     * Never cleared here, so rooms outlive their listeners and can be registered again.
     */
    private val subscribedRooms = ConcurrentHashMap<String, Room>()

    /**
     * Both subscriptions last for the service's whole life; an error that reaches either subscribe
     * ends that pipeline, and later values are no longer handled.
     */
    init {
        // pending message -> (room, message) -> post; one post at a time keeps the order typed.
        pendingSubject
            .observeOn(Schedulers.io())
            .concatMap(MessagePublisherMapper(this))
            .concatMapSingle { pair ->
                @Suppress("UNCHECKED_CAST")
                val sending = pair as Pair<Room, Message>
                // These casts hold only when MessagePublisherMapper emits Room and Message pairs
                // and RoomMessageHandler returns a Single of Message; otherwise a
                // ClassCastException ends the pipeline.
                @Suppress("UNCHECKED_CAST")
                (RoomMessageHandler(this).apply(sending) as Single<Message>).flatMap { sent ->
                    // The fallback hands back the pending message itself, already marked "error".
                    if (sent === sending.second) Single.just(sent) else storeSent(sending.second, sent, sending.first)
                }
            }
            .subscribe({ }, { e -> timber.log.Timber.e(e) })

        // A reconnect drops every listener, then registers the rooms again.
        reconnectSubject
            .observeOn(Schedulers.io())
            .concatMapCompletable { reconnect ->
                Completable.concatArray(
                    BooleanToSyncMapper(this).apply(reconnect) as Completable,
                    ResumeBooleanMapper(this).apply(reconnect) as Completable
                )
            }
            .subscribe({ }, { e -> timber.log.Timber.e(e) })
    }

    /**
     * Sends the text typed in a room. A blank text is not sent. The extras (a shared event's
     * link preview and so on) go along as the message's metadata.
     */
    fun sendMessage(room: Room?, text: String, extras: HashMap<String, Any>?) {
        // Whitespace-only text counts as blank, so nothing is stored or sent.
        if (room == null || text.isBlank()) {
            return
        }
        // Until the server's copy replaces it, the message is stored under its own temporary id.
        val tempId = UUID.randomUUID().toString()
        val message = Message(
            id = tempId,
            tempId = tempId,
            body = text,
            senderId = SessionManager.getCurrentUserId(),
            created = Date(),
            roomId = room.id,
            messageStatus = STATUS_PENDING,
            metadata = extras
        )
        // The local save must finish before the message is queued; if the save fails, the error is
        // logged and the message is never posted.
        rxCompletable { messageRepository.saveMessage(message) }
            .subscribeOn(Schedulers.io())
            .subscribe({ MessagePublisherMapper(this).accept(message) }, { e -> timber.log.Timber.e(e) })
    }

    /** Posts a stored message of a room; the pending copy is replaced by the server's. */
    fun sendMessage(message: Message, room: Room): Single<Message> {
        // This overload bypasses pendingSubject and the failure fallback: a failed post reaches
        // the caller as an error, and the stored message keeps its status.
        @Suppress("UNCHECKED_CAST")
        return (messageSender.sendMessage(message, room) as Single<Message>)
            .flatMap { sent -> storeSent(message, sent, room) }
    }

    /** The server's copy of a posted message takes the place of the pending one. */
    private fun storeSent(pending: Message, sent: Message, room: Room): Single<Message> {
        // When the server's copy has an empty id or a null roomId, the pending tempId and the
        // room's id fill them in; the status always becomes sent.
        val stored = sent.copy(
            id = sent.id.ifEmpty { pending.tempId },
            tempId = pending.tempId,
            roomId = sent.roomId ?: room.id,
            messageStatus = STATUS_SENT
        )
        // The stored copy is emitted only after the local replacement completes, so subscribers
        // find it already in the database.
        return replaceLocal(pending, stored).andThen(Single.just(stored))
    }

    /** Sends a message again, the one whose post failed. */
    fun retryMessage(message: Message, room: Room) {
        // The status is changed on the passed object before the save; after the save, the message
        // goes straight onto pendingSubject rather than through MessagePublisherMapper.accept.
        message.messageStatus = STATUS_PENDING
        rxCompletable { messageRepository.saveMessage(message) }
            .subscribeOn(Schedulers.io())
            .subscribe({ pendingSubject.onNext(message) }, { e -> timber.log.Timber.e(e) })
    }

    /** Marks a failed post: the message stays, with status "error". */
    fun markFailed(message: Message): Completable {
        message.messageStatus = STATUS_ERROR
        // rxCompletable is cold: the status is set at once, but nothing is saved until the
        // returned Completable is subscribed.
        return rxCompletable { messageRepository.saveMessage(message) }
    }

    private fun replaceLocal(pending: Message, sent: Message): Completable {
        val replace = messageRepository.replaceMessage(sent, pending)
        // A null result from replaceMessage counts as done.
        return (replace as Completable?) ?: Completable.complete()
    }

    /** Marks the room read on the server (POST rooms/{id}/read, RoomRepository.markRoomRead) and resets its unread count. */
    fun markRoomRead(roomId: String) {
        // Marked before the lookup, so the call counts as use even when the room is unknown.
        authService.markActive()
        // An unknown room id ends in NoSuchElementException, which is only logged, and no server
        // call is made.
        rxSingle { roomRepository.getRoomById(roomId) ?: throw NoSuchElementException(roomId) }
            .flatMapCompletable { room -> messageSender.markRoomRead(room) }
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { e -> timber.log.Timber.e(e) })
    }

    /** The room is on screen: what arrives in it is read. */
    fun updateLastSeen(roomId: String) {
        markRoomRead(roomId)
    }

    /** Opens the realtime listener on the room's messages (once for each room). */
    fun subscribeToRoom(room: Room) {
        // Recorded on every call, so the newest Room object for an id wins even when its listener
        // is already open.
        subscribedRooms[room.id] = room
        if (!listeners.containsKey(room.id)) {
            listeners[room.id] = firebaseMessenger.subscribeToRoomMessages(room)
        }
    }

    /** Closes every realtime listener; the rooms are kept for [spawnRegistration]. */
    fun removeAllListeners() {
        // Each registration is removed before the map is cleared; subscribedRooms keeps its rooms.
        listeners.values.forEach { it.remove() }
        listeners.clear()
    }

    /** Opens again the listeners of the rooms subscribed so far. */
    fun spawnRegistration() {
        // subscribeToRoom skips rooms whose listener is still open, so calling this twice opens
        // nothing new.
        subscribedRooms.values.forEach { subscribeToRoom(it) }
    }

    /** Signed-in user changes, and the messenger's last use. */
    class AuthState {
        /**
         * Starts at the current user's id, or an empty string when nobody is signed in.
         */
        private val userId = BehaviorSubject.createDefault(SessionManager.getCurrentUserId() ?: "")
        /**
         * Null until markActive first runs.
         */
        var lastActive: Date? = null
            private set

        /** The signed-in user's id now and on each later change. */
        fun observeChanges(): Flowable<String> {
            val now = SessionManager.getCurrentUserId() ?: ""
            // Reading the session on each call lets a sign-in or sign-out since the last call
            // reach subscribers.
            if (userId.value != now) {
                userId.onNext(now)
            }
            // LATEST keeps only the newest id under backpressure, and distinctUntilChanged drops
            // repeats, so the same id is never delivered twice in a row.
            return userId.toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST).distinctUntilChanged()
        }

        fun markActive() {
            lastActive = Date()
        }
    }

    companion object {
        /**
         * These strings are written to messageStatus by the send, store and failure steps.
         */
        const val STATUS_PENDING = "pending"
        const val STATUS_SENT = "sent"
        const val STATUS_ERROR = "error"
    }
}
