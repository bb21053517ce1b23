/*
 * Drives a chat screen: it works out the room from the launching intent, pages messages from the
 * server and turns the stored messages into the list the screen shows. The room can come from a
 * notification or direct-message id (looked up locally first, then remotely) or from a Room object
 * passed in the extras; either way setRoom records it. setRoom sets mRoom and pushes the id into
 * roomIdSubject, whose stored-message stream feeds loadedMessage, which is sorted, paired with the
 * room's latest read marks and flattened by buildItems into messages. Paging fires on nextPage or
 * refresh, reads the lastParams cursor and needs mRoom set first; all results reach the screen
 * through postValue on LiveData fields.
 */
package com.sytazo.app.ui.messenger

import android.os.BaseBundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopes

import com.sytazo.app.R
import com.sytazo.app.libs.transformers.Transformers
import com.sytazo.app.libs.utils.DateFormats
import com.sytazo.app.models.Message
import com.sytazo.app.models.MessageItem
import com.sytazo.app.models.Puno
import com.sytazo.app.models.User
import com.sytazo.app.models.room.Room
import com.sytazo.app.ui.base.BaseViewModel

import extensions.otherUserId
import extensions.recipient
import state.MessagesInRoom

import kotlin.Pair

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.Collections
import java.util.Date

import app.di.AppComponentAccessors
import holder.ComponentHolder as AppState

import app.messenger.cells.MessengerInputs

import app.notify.RoomNotifier as NotificationCounts

import app.profile.action.ProfileStatusChangedMessage

import kotlin.Triple as EventFeesTriple

/**
 * Implements MessengerInputs itself, so the screen's input callbacks land directly on this
 * instance.
 */
class MessengerViewModel(private val environment: AppComponentAccessors) : BaseViewModel(environment), MessengerInputs {

    // OUTPUTS
    private val userData = MutableLiveData<User>()
    /**
     * Read with !! by archived, delete, updateRoom and updateblockStatus, so those need setRoom to
     * have posted a room and the main thread to have applied it, because postValue sets the value
     * later.
     */
    private val room = MutableLiveData<Room>()
    /**
     * Filled only by the loadedMessage pipeline, with buildItems' output (nulls removed) and the
     * current mRoom.
     */
    private val messages = MutableLiveData<MessagesInRoom>()
    /**
     * True while a page is being fetched, false once the fetched page has passed through the
     * paging pipeline.
     */
    private val loader = MutableLiveData<Boolean>()

    /**
     * Posted true only after declineRoom completes.
     */
    private val close = MutableLiveData<Boolean>()
    /**
     * Receives the direct message's customMessage or the "MessengerActivity.Message" extra for the
     * input field.
     */
    private val messageToAppend = MutableLiveData<String>()
    /**
     * Set true as an intent starts resolving a room, and false after a page result or when the
     * remote room lookup fails.
     */
    private val showShimmer = MutableLiveData<Boolean>()
    /**
     * Posted true after acceptRoom completes.
     */
    private val resetView = MutableLiveData<Boolean>()
    private val archivedSuccess = MutableLiveData<Boolean>()
    /**
     * Set synchronously, unlike the room LiveData, and overwritten by setRoom's room observer on
     * every store emission, so its readBy follows the store.
     */
    private var mRoom: Room? = null
    private val showRoomDoesNotExist = MutableLiveData<Boolean>()
    /** The other user, posted when the settings button is tapped so the screen opens the room menu. */
    val showDetail = MutableLiveData<User>()
    /** The text being typed. */
    private var typedText: String = ""

    /**
     * Starts at true, so combineLatest has a page value from the start and the first fetch waits
     * only for refresh.
     */
    private val nextPage = BehaviorSubject.createDefault(true)
    /**
     * Has no initial value, so no page loads until subscribeToRealTime or refresh emits; each
     * emission also resets canLoadNextPage to true.
     */
    private val refresh = BehaviorSubject.create<Date>()
    /**
     * Cursor for the next fetch: seeded with now in init and replaced after every fetch by
     * getNextCursor.
     */
    private val lastParams = BehaviorSubject.create<Date>()
    /**
     * Turns false after a page shorter than 50, after which nextPage triggers yield an empty list
     * instead of a fetch.
     */
    private val canLoadNextPage = BehaviorSubject.createDefault(true)
    /**
     * Holds the latest stored list so setRoom's read-mark observer and reemitLoadedMessages can
     * replay it and rebuild the display.
     */
    private val loadedMessage = BehaviorSubject.create<List<Message>>()
    /**
     * Ids emitted before a subscriber exists are lost; init subscribes during construction, before
     * any setRoom call.
     */
    private val roomIdSubject = PublishSubject.create<String>()
    /**
     * Each (first, second) pair goes to replaceMessage through flatMapCompletable, so several
     * replacements can run at once.
     */
    private val postMessageSubject = PublishSubject.create<Pair<Message, Message>>()

    /**
     * Set by metadata() and cleared by the next sendMessage, so it goes with one message only.
     */
    private var metadata: HashMap<String, Any>? = null

    /**
     * Does nothing until a room is set; it then updates last seen and dispatches the same
     * ProfileStatusChangedMessage as setRoom, while onCleared dispatches "NO_ROOM".
     */
    override fun setRoomVisibleOnResume() {
        timber.log.Timber.d("setRoomVisibleOnResume")
        mRoom?.let {
            environment.messengerService().updateLastSeen(it.id)
            timber.log.Timber.d("setRoomVisibleOnResume + %s", it.id)
            environment.getStoreRepository().reduceProfile(ProfileStatusChangedMessage(it.id))
        }
    }

    /**
     * Only updates last seen; unlike setRoomVisibleOnResume it dispatches no profile action.
     */
    override fun onPause() {
        mRoom?.let { room ->
            timber.log.Timber.d("onPause")
            environment.messengerService().updateLastSeen(room.id)
        }
    }

    /**
     * The cancel is bound to this view model through AutoDispose and stops if the scope ends
     * first.
     */
    override fun onDeleteMessage(message: Message) {
        environment.getUserStorage().cancelMessage(message)
                .to(AutoDispose.autoDisposable<Any>(this))
                .subscribe()
    }

    /**
     * Re-runs combineLatest with the latest refresh date; until refresh has emitted, this starts
     * no fetch.
     */
    override fun nextPage() {
        nextPage.onNext(true)
    }

    override fun onMessageRetry(pMessage: Message, channel: Room) {
        environment.messengerService().retryMessage(pMessage, channel)
    }

    /**
     * This scope is what the AutoDispose.autoDisposable(this) calls in this class end with.
     */
    override fun requestScope(): CompletableSource? {
        return LifecycleScopes.resolveScopeFromLifecycle(this)
    }

    fun error(error: Throwable) {
        timber.log.Timber.e(error)
    }

    /**
     * Replaces any metadata not yet sent with a message.
     */
    override fun metadata(metadata: HashMap<String, Any>) {
        this.metadata = metadata
    }

    /**
     * The cast is unchecked, so a list of some other element type fails only when its elements are
     * read as Message.
     */
    private fun fetchMessages(channel: String, params: Date): Observable<List<Message>> {
        @Suppress("UNCHECKED_CAST")
        return environment.eventListeners().observeMessages(channel, params) as Observable<List<Message>>
    }

    // A full page of 50 messages continues from the oldest message; otherwise from now
    private fun getNextCursor(messages: List<Message>?): Date {
        // Example: 50 messages created from 10:00 to 10:49 give 10:00 as the next cursor; 49
        // messages give now, because a short page means nothing older remains.
        if (messages != null && messages.size == 50) {
            val oldest = messages.minBy {
                it.created ?: AppState.component.environment().getRemoteSettings().currentDate()
            }
            val created = oldest.created
            return created ?: environment.getRemoteSettings().now()
        }
        return environment.getRemoteSettings().now()
    }

    /**
     * observeOn(io) runs the success callback on an io thread, hence postValue; room.value must
     * already be set.
     */
    fun archived() {
        environment.getBlockRepository().updateArchiveStatus(room.value!!).observeOn(Schedulers.io())
                .to(AutoDispose.autoDisposable<Any>(this))
                .subscribe({
                    archivedSuccess.postValue(true)
                }, { t -> handleError(t) })
    }

    /**
     * The same instance as this, exposed as a field for callers that reach inputs through it.
     */
    @JvmField
    var inputs: MessengerInputs = this

    fun getUserData(): MutableLiveData<User> {
        return userData
    }

    /**
     * lastParams is seeded before the paging pipeline subscribes, because withLatestFrom drops any
     * trigger that comes before the cursor has a value.
     */
    init {
        lastParams.onNext(environment.getRemoteSettings().now())

        // Notification path: the puno id is looked up in the local room source (first emission
        // only), then remotely with getRoomById when the local list is empty.
        intent()
                .compose(Transformers.observeForUI())
                .filter { intent -> intent.action!! == ".RoomActivity" }
                .map { intent -> punoFromBundle(intent.extras!!) }
                .doOnNext { showShimmer.postValue(true) }
                .flatMap({ puno: Puno -> environment.getRoomDataSource().observeRoom(puno.id!!).take(1).toObservable() },
                        { puno: Puno, rooms: List<Room> -> Pair(puno, rooms) })
                .flatMapMaybe { pair ->
                    if (pair.second.size == 0) {
                        // onErrorComplete turns a failed remote lookup into an empty result, so
                        // setRoom is skipped, the error still reaches handleError, and the intent
                        // stream stays subscribed.
                        environment.getBlockRepository().getRoomById(pair.first.id!!).toMaybe()
                                .doOnError { showShimmer.postValue(false); handleError(it) }
                                .onErrorComplete()
                    } else {
                        // When several local rooms match, only the first is used.
                        Maybe.just(pair.second[0])
                    }
                }
                .to(AutoDispose.autoDisposable(this))
                .subscribe({ room -> setRoom(room) }, { })

        // Same lookup as the ".RoomActivity" path, but customMessage is posted to messageToAppend
        // before the room is resolved.
        intent().compose(Transformers.observeForUI())
                .filter { intent -> intent.action!! == ".DirectMessage" }
                .map { intent -> punoFromBundle(intent.extras!!) }
                .doOnNext { showShimmer.postValue(true) }
                .doOnNext { puno -> messageToAppend.postValue(puno.customMessage) }
                .flatMap({ puno: Puno -> environment.getRoomDataSource().observeRoom(puno.id!!).take(1).toObservable() },
                        { puno: Puno, rooms: List<Room> -> Pair(puno, rooms) })
                .flatMapMaybe { pair ->
                    if (pair.second.size == 0) {
                        environment.getBlockRepository().getRoomById(pair.first.id!!).toMaybe()
                                .doOnError { showShimmer.postValue(false); handleError(it) }
                                .onErrorComplete()
                    } else {
                        Maybe.just(pair.second[0])
                    }
                }
                .to(AutoDispose.autoDisposable(this))
                .subscribe({ room -> setRoom(room) }, { })

        // Intents that carry a ready Room under this extra skip the lookup; a value of another
        // type fails the cast and ends this subscription through the empty error handler.
        intent().compose(Transformers.observeForUI())
                .filter { it.extras!!.get("MessengerActivity.Room") != null }
                .map { it.extras!!.get("MessengerActivity.Room") }
                .cast(Room::class.java)
                .to(AutoDispose.autoDisposable(this))
                .subscribe({ room -> setRoom(room) }, { })

        // A String under this extra goes straight to the input field, independent of how the room
        // is found.
        intent().compose(Transformers.observeForUI())
                .filter { it.extras!!.get("MessengerActivity.Message") != null }
                .map { it.extras!!.get("MessengerActivity.Message") }
                .cast(String::class.java)
                .to(AutoDispose.autoDisposable(this))
                .subscribe({ messageToAppend.postValue(it) }, { })

        // Trace: refresh(now) sets canLoadNextPage true, withLatestFrom adds lastParams (now),
        // then 50 messages arrive, so the cursor becomes the oldest date and the flag stays true;
        // nextPage() then fetches older messages; a page of 30 sets the flag false. The page
        // Boolean and the refresh date are ignored; only their emission counts.
        Observable.combineLatest(nextPage, refresh.doOnNext { canLoadNextPage.onNext(true) }, BiFunction<Boolean, Date, Boolean> { page, _ -> page })
                .withLatestFrom(lastParams, BiFunction<Boolean, Date, Pair<Boolean, Date>> { page, params -> Pair(page, params) })
                .doOnNext { loader.postValue(true) }
                .flatMap { pair ->
                    if (canLoadNextPage.value!!) {
                        // mRoom!! requires setRoom to have run before refresh or nextPage emits.
                        fetchMessages(mRoom!!.id, pair.second)
                    } else {
                        // An empty list resets the cursor to now via getNextCursor and keeps the
                        // flag false until the next refresh. Fetched lists only move the cursor,
                        // flag, loader and shimmer; the displayed messages come from
                        // loadedMessage, and until that has a value, withLatestFrom holds back the
                        // loader and shimmer updates.
                        Observable.just<List<Message>>(ArrayList())
                    }
                }
                .doOnNext { lastParams.onNext(getNextCursor(it)) }
                .doOnNext { canLoadNextPage.onNext(it.size == 50) }
                .doOnNext { timber.log.Timber.d("combineLatest + " + it.size) }
                .withLatestFrom(loadedMessage, BiFunction<List<Message>, List<Message>, List<Message>> { fetched, _ -> fetched })
                .doOnNext { loader.postValue(false) }
                .to(AutoDispose.autoDisposable(this))
                .subscribe({ showShimmer.postValue(false) }, { handleError(it) })

        // Rooms reported missing are flagged and removed locally
        environment.getStoreRepository().events.roomNotFound
                .hide()
                .to(AutoDispose.autoDisposable(this))
                .subscribe({ room ->
                    showRoomDoesNotExist.postValue(true)
                    // Nothing compares the reported room with mRoom: any room reported here posts
                    // the flag and is deleted from the local source.
                    environment.getRoomDataSource().deleteRoom(room.id)
                            .to(AutoDispose.autoDisposable<Any>(this))
                            .subscribe()
                }, { })

        // Lists that arrive while mRoom is null are dropped, since buildItems and the posted
        // MessagesInRoom need a room.
        loadedMessage.subscribeOn(Schedulers.computation())
                .filter { mRoom != null }
                .map { list ->
                    timber.log.Timber.d("map Message")
                    // Each stored Message is wrapped so it can carry the compact, own and read
                    // flags that buildItems sets.
                    val items = ArrayList<MessageItem>()
                    for (message in list) {
                        items.add(MessageItem(message))
                    }
                    items
                }
                .map { items ->
                    Collections.sort(items)
                    // Sorted in place by MessageItem's natural order before buildItems computes
                    // neighbours.
                    items
                }
                .concatMap { items ->
                    environment.getRoomDataSource().observeRoom(mRoom!!.id)
                            .onBackpressureLatest()
                            .take(1)
                            .map { it.firstOrNull() ?: mRoom!! }
                            .doOnNext { room ->
                                timber.log.Timber.d("getReadBy + " + room.readBy[room.recipient().id])
                            }
                            .map { room -> Pair(room, items as List<MessageItem>) }
                            .toObservable()
                }
                .map { buildItems(it) }
                .to(AutoDispose.autoDisposable(this))
                .subscribe({ list ->
                    timber.log.Timber.d("loaded Message")
                    // filterNotNull drops the null separators buildItems adds for items without a
                    // message.
                    messages.postValue(MessagesInRoom(list.filterNotNull(), mRoom!!))
                    // Runs after every rebuild, including those replayed by read-mark changes, not
                    // only after new messages.
                    environment.messengerService().markRoomRead(mRoom!!.id)
                }, { handleError(it) })

        // switchMap drops the previous room's message stream when a new id arrives, and LATEST
        // keeps only the newest pending id.
        roomIdSubject.toFlowable(BackpressureStrategy.LATEST)
                .switchMap { roomId -> environment.getUserStorage().observeRoomMessages(roomId) }
                .distinctUntilChanged()
                .doOnNext { timber.log.Timber.d("roomIdSubject + " + it.size) }
                .to(AutoDispose.autoDisposable(this))
                .subscribe { loadedMessage.onNext(it) }

        // Replacement errors are not handled in this subscription.
        postMessageSubject.flatMapCompletable { pair ->
            environment.getUserStorage().replaceMessage(pair.first, pair.second)
        }.to(AutoDispose.autoDisposable<Any>(this)).subscribe()
    }

    /**
     * Copies only keys that are present, leaving Puno's defaults for absent ones; a present value
     * that is not a String throws ClassCastException.
     */
    private fun punoFromBundle(bundle: BaseBundle): Puno {
        val puno = Puno()
        if (bundle.get("type") != null) {
            puno.type = bundle.get("type") as String
        }
        if (bundle.get("id") != null) {
            puno.id = bundle.get("id") as String
        }
        if (bundle.get("customMessage") != null) {
            puno.customMessage = bundle.get("customMessage") as String
        }
        return puno
    }

    // Builds the list shown in the chat: link previews, message items and day separators
    private fun buildItems(pair: Pair<Room, List<MessageItem>>): List<Any?> {
        // Output order per message: an optional link Triple, the item, then a day string when the
        // next item falls on another day, plus a trailing day string. Example: A(Mon), B(Mon),
        // C(Tue) gives [A, B, "Mon", C, "Tue"], so each day string follows that day's messages.
        val items: List<MessageItem> = pair.second
        // getCurrentUser() must not be null here, or the rebuild throws.
        val currentUser: User = getCurrentUser()!!
        val room: Room = pair.first
        val result = ArrayList<Any?>()
        val id = currentUser.id
        val otherUserId = room.otherUserId()
        // The other user's read time; null switches read marks off for every item.
        val lastRead = room.readBy[otherUserId]
        val permissions = AppState.component.environment().getAccountState().permissions
        // Null permissions count as allowed, because the check below is != false.
        val hasReadAccess = permissions?.hasMessengerReadAccess
        val supportId = AppState.component.context().getString(R.string.supportId)
        // Read marks are not shown in the room whose other user has the support id from resources.
        val isSupportRoom = otherUserId == supportId
        timber.log.Timber.d("Last read time " + lastRead)
        items.forEachIndexed { index, item ->
            val message = item.message
            val next = if (index + 1 < items.size) items[index + 1] else null
            // Own messages and messages followed by the same sender within five minutes are compact
            val compact = if (next?.message != null && message != null) {
                // Example: same sender at 10:00 then 10:04 (240000 ms) is compact, 10:00 then
                // 10:06 is not, unless the message is the user's own. A next item that is earlier
                // gives a negative difference, which also passes, and the last item is never
                // compact.
                val nextMessage = next.message!!
                val sameSender = nextMessage.senderId == message.senderId
                val time = message.created?.time
                val nextTime = nextMessage.created?.time
                (time != null && nextTime != null && nextTime - time <= 300000L && sameSender) || message.senderId == id
            } else {
                false
            }
            item.setCompact(compact)
            item.ownMessage = message?.senderId == id
            if (message != null) {
                val body = message.body
                // contains is a cheap check before the regex; the regex takes the first match,
                // ending at whitespace or a quote, so each message adds at most one Triple (link,
                // own flag, created), placed before its item.
                if (body != null && body.contains("https://appsite", false)) {
                    val link = Regex("https://appsite\\.[^\\s'\"]+").find(body, 0)?.groupValues?.first()
                    if (link != null) {
                        result.add(EventFeesTriple(link, item.ownMessage, message.created))
                    }
                }
            }
            // Example: lastRead 10:05 marks a 10:03 message read and a 10:05 one unread, since
            // before is strict; a message without created gets null.
            if (lastRead != null && hasReadAccess != false && !isSupportRoom) {
                item.setRead(message?.created?.before(lastRead))
            } else {
                item.setRead(null)
            }
            result.add(item)
            if (next != null) {
                // Day separator between messages of different days
                val format = DateFormats.dayFormat
                // Days are compared on each item's created; the separator text uses the message's
                // created, and is null when the item has no message.
                if (format.format(item.created) != format.format(next.created)) {
                    result.add(if (message == null) null else format.format(message.created))
                }
            }
        }
        if (items.isNotEmpty()) {
            // The last item's day always closes the list, even for a single item; an empty list
            // gives no separator.
            result.add(DateFormats.dayFormat.format(items[items.size - 1].created))
        }
        return result
    }

    /**
     * "NO_ROOM" is dispatched before super.onCleared, while the environment is still usable.
     */
    public override fun onCleared() {
        environment.getStoreRepository().reduceProfile(ProfileStatusChangedMessage("NO_ROOM"))
        super.onCleared()
    }

    /**
     * The post runs right after subscribing, not on completion, so it carries whatever
     * getCurrentUser returns at that moment.
     */
    fun updateblockStatus() {
        environment.getUserRepository().toggleBlockInRoom(userData.value!!.id, room.value!!, getCurrentUser()!!).observeOn(Schedulers.io())
                .to(AutoDispose.autoDisposable<Any>(this))
                .subscribe({ }, { handleError(it) })
        // The signed-in user's blocked list changed (toggleBlockInRoom toggles it): the screen redraws its input.
        currentUserLiveData.postValue(getCurrentUser())
    }

    /**
     * Runs the same toggle as the no-argument form but does not post currentUserLiveData.
     */
    fun updateblockStatus(user: User) {
        environment.getUserRepository().toggleBlockInRoom(userData.value!!.id, room.value!!, getCurrentUser()!!).observeOn(Schedulers.io())
                .to(AutoDispose.autoDisposable<Any>(this))
                .subscribe({ }, { handleError(it) })

    }

    /**
     * Example: "  hi " is sent as "hi"; room.value is passed as it is, possibly null before the
     * room is posted.
     */
    override fun sendMessage(s: String) {
        val extras = metadata
        environment.messengerService().sendMessage(room.value, s.trim(), extras)
        // Cleared right after the call, so the metadata goes with this one message only.
        metadata = null
    }

    override fun messageTextChanged(text: String) {
        typedText = text
    }

    override fun showDetailClicked() {
        // Posts nothing until a room has been posted.
        room.value?.let { showDetail.postValue(it.recipient()) }
    }

    override fun unblockClicked() {
        updateblockStatus()
    }

    // The message request hint: accept keeps the conversation open, decline closes it
    override fun primaryButtonClicked() {
        updateRoom(true)
    }

    override fun secondaryButtonClicked() {
        updateRoom(false)
    }

    /**
     * The nullable flag is forced with !!, so null throws before any repository call; true calls
     * acceptRoom, false calls declineRoom.
     */
    fun updateRoom(blocked: Boolean?) {
        if (blocked!!) {
            environment.getBlockRepository().acceptRoom(room.value!!)
                    .to(AutoDispose.autoDisposable<Any>(this))
                    .subscribe({ resetView.postValue(true) }, { handleError(it) })

        } else {
            environment.getBlockRepository().declineRoom(room.value!!)
                    .to(AutoDispose.autoDisposable<Any>(this))
                    .subscribe({ close.postValue(true) }, { handleError(it) })
        }
    }

    fun setRoom(room: Room) {
        timber.log.Timber.d("set room in")
        // Dispatched before the rest, so the room id is recorded even if later steps throw.
        environment.getStoreRepository().reduceProfile(ProfileStatusChangedMessage(room.id))
        // Clear a pending notification for this room
        val counts = NotificationCounts.unreadCounts
        val id = room.id
        // Cancels only when a nonzero counter exists for the room, using a null tag and the id's
        // hashCode as the notification id.
        if (counts.containsKey(id) && counts[id] != 0) {
            val context = NotificationCounts.appContext!!
            androidx.core.app.NotificationManagerCompat.from(context).cancel(null, room.id.hashCode())
            counts[room.id] = 0
        }

        // mRoom is set before the id is emitted, so the loadedMessage pipeline's mRoom filter
        // passes for the first stored list.
        mRoom = room
        roomIdSubject.onNext(room.id)
        userData.postValue(room.recipient())
        this.room.postValue(room)
        // Each store emission refreshes mRoom; distinct remembers every readBy map seen, not only
        // the last one, so only a new read-mark state replays loadedMessage and rebuilds the read
        // flags.
        environment.getRoomDataSource().observeRoom(mRoom!!.id).subscribeOn(Schedulers.computation())
                .filter { !it.isEmpty() }
                .map { it[0] }
                .doOnNext { mRoom = it }
                .map { it.readBy }
                .doOnNext { timber.log.Timber.d("Last read time updated") }
                .doOnNext { timber.log.Timber.d("Last read time updated " + room.id) }
                .filter { it != null }
                .distinct()
                .doOnNext { timber.log.Timber.d("Last read time updated duistinfc") }
                .doOnNext {
                    // A replay needs a list already loaded; without one, the first stored list
                    // will be built with the updated mRoom anyway.
                    if (loadedMessage.value != null) {
                        loadedMessage.onNext(loadedMessage.value!!)
                    }
                }
                .to(AutoDispose.autoDisposable(this))
                .subscribe({ }, { })

    }

    fun getMessageToAppend(): MutableLiveData<String> {
        return messageToAppend
    }

    fun getClose(): MutableLiveData<Boolean> {
        return close
    }

    fun getLoader(): MutableLiveData<Boolean> {
        return loader
    }

    fun getMessages(): MutableLiveData<MessagesInRoom> {
        return messages
    }

    /**
     * The date chosen here (last message time, or now) only triggers paging; the fetch itself uses
     * lastParams.
     */
    fun subscribeToRealTime(room: Room) {
        timber.log.Timber.d("'set room'  real time")
        environment.messengerService().subscribeToRoom(room)
        val date = environment.getRemoteSettings().now()
        val params = room.lastMessage?.created ?: date
        refresh.onNext(params)
    }


    fun refresh() {
        // Re-enables paging through the refresh side effect and fetches from the current
        // lastParams cursor.
        refresh.onNext(environment.getRemoteSettings().now())
    }

    fun getResetView(): MutableLiveData<Boolean> {
        return resetView
    }

    fun getShowRoomDoesNotExist(): MutableLiveData<Boolean> {
        return showRoomDoesNotExist
    }

    fun getRoom(): MutableLiveData<Room> {
        return room
    }

    fun getArchivedSuccess(): MutableLiveData<Boolean> {
        return archivedSuccess
    }

    fun getShowShimmer(): LiveData<Boolean> {
        return showShimmer
    }

    fun delete() {
        // Passes the posted room to saveRoom; errors go to handleError.
        environment.getBlockRepository().saveRoom(room.value!!).observeOn(Schedulers.io())
                .to(AutoDispose.autoDisposable<Any>(this))
                .subscribe({ }, { handleError(it) })
    }

    /**
     * Static helpers that post to this model's LiveData or subjects, mirroring steps of the init
     * pipelines so callers outside the class can run them.
     */
    companion object {
        /** The room was archived (ActionRunner, kind 5). */
        fun postArchivedSuccess(viewModel: MessengerViewModel) = viewModel.archivedSuccess.postValue(true)

        /** Logs the read marks written for a room (the static form AuthConsumer's kind 1 calls). */
        @JvmStatic
        fun logRoomLastReadUpdated(room: Room, readBy: HashMap<*, *>) {
            logging.Logger.d("Last read of room %s updated: %s", room.id, readBy)
        }

        /** A sync of the rooms ended: the loader goes away. */
        @JvmStatic
        fun onSyncCompleted(model: MessengerViewModel) {
            model.loader.postValue(false)
        }

        /** The room changed under the screen (e.g. a request was answered): the screen redraws it. */
        @JvmStatic
        fun resetRoomView(model: MessengerViewModel) {
            model.resetView.postValue(true)
        }

        /*
         * The steps of the screen's pipelines as the merged consumers (app/messenger/cells) call
         * them: errors go to handleError, the rest feed the screen's state.
         */
        @JvmStatic fun handleBlockError(model: MessengerViewModel, e: Throwable) = model.handleError(e)
        @JvmStatic fun handleDeleteError(model: MessengerViewModel, e: Throwable) = model.handleError(e)
        @JvmStatic fun handleArchiveError(model: MessengerViewModel, e: Throwable) = model.handleError(e)
        @JvmStatic fun handleBlockStatusError(model: MessengerViewModel, e: Throwable) = model.handleError(e)
        @JvmStatic fun handleMessagesError(model: MessengerViewModel, e: Throwable) = model.handleError(e)
        @JvmStatic fun handleRoomUpdateError(model: MessengerViewModel, e: Throwable) = model.handleError(e)
        @JvmStatic fun handleScreenError(model: MessengerViewModel, e: Throwable) = model.handleError(e)
        @JvmStatic fun handleUpdateRoomError(model: MessengerViewModel, e: Throwable) = model.handleError(e)

        /** A page is being fetched (the page flag and its cursor): the loader shows. */
        @JvmStatic fun showLoader(model: MessengerViewModel, page: Any?) = model.loader.postValue(true)

        /** A page arrived: the loader goes away. */
        @JvmStatic fun hideLoader(model: MessengerViewModel, messages: List<*>?) = model.loader.postValue(false)

        /** The first messages arrived: the placeholder goes away. */
        @JvmStatic fun hideShimmer(model: MessengerViewModel, messages: List<*>?) = model.showShimmer.postValue(false)

        /** The screen opened on a notification's room: the placeholder shows until the messages come. */
        @JvmStatic fun showShimmerOnStart(model: MessengerViewModel, puno: Puno) = model.showShimmer.postValue(true)

        /** The screen opened on a direct message: the placeholder shows until the messages come. */
        @JvmStatic fun showShimmerOnPuno(model: MessengerViewModel, puno: Puno) = model.showShimmer.postValue(true)

        /** The text the direct message carries goes into the input field. */
        @JvmStatic fun appendCustomMessage(model: MessengerViewModel, puno: Puno) = model.messageToAppend.postValue(puno.customMessage)

        /** The room the screen opened on. */
        @JvmStatic fun assignRoom(model: MessengerViewModel, room: Room) = model.setRoom(room)

        /** A full page (50 messages) means older ones may follow. */
        @JvmStatic fun updateCanLoadNextPage(model: MessengerViewModel, messages: List<*>) =
            model.canLoadNextPage.onNext(messages.size == 50)

        /** The next page starts before the oldest message of this one. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun updateLastParams(model: MessengerViewModel, messages: List<*>) =
            model.lastParams.onNext(model.getNextCursor(messages as List<Message>))

        /** The metadata was sent: the loaded messages are shown again with it. */
        @JvmStatic fun reemitLoadedMessages(model: MessengerViewModel, metadata: HashMap<*, *>?) {
            // Replays the current list so the display is rebuilt; nothing happens if no list has
            // loaded yet.
            model.loadedMessage.value?.let { model.loadedMessage.onNext(it) }
        }

        /*
         * The steps the merged lambda classes (UiErrorFunction, MixedConsumerPredicate,
         * ViewModelActionRunner) call: the screen's intent extras, the chat's ordering, and the
         * pipelines whose errors or results need nothing more.
         */
        /** The room the screen was opened with. */
        @JvmStatic fun getRoomExtra(intent: android.content.Intent): Room =
            intent.extras!!.get("MessengerActivity.Room") as Room

        /** The text the screen was opened with, for the input field. */
        @JvmStatic fun getMessageExtra(intent: android.content.Intent): String =
            intent.extras!!.get("MessengerActivity.Message") as String

        /** The screen was opened on a direct message. */
        @JvmStatic fun isDirectMessageAction(intent: android.content.Intent): Boolean =
            intent.action!! == ".DirectMessage"

        /** The chat's items in their natural order (by date). */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun sortList(items: List<*>): List<*> {
            // Sorts the given list in place and returns the same instance; a list whose elements
            // cannot be set throws UnsupportedOperationException.
            Collections.sort(items as MutableList<MessageItem>)
            return items
        }

        /** The room's read mark of the other user, logged. */
        @JvmStatic fun logReadBy(room: Room) {
            timber.log.Timber.d("getReadBy + " + room.readBy[room.recipient().id])
        }

        /** The read marks of a room, logged when they change. */
        @JvmStatic fun logLastReadDistinct(readBy: HashMap<*, *>) {
            timber.log.Timber.d("lastRead + %s", readBy)
        }

        /** A message that failed to load is left out; the screen goes on. */
        @JvmStatic fun ignoreMessageError(e: Throwable) {
        }

        /** The intent stream's errors are left out; the screen goes on. */
        @JvmStatic fun ignoreSubscribeError(e: Throwable) {
        }

        /** A send that failed stays in the list to be retried. */
        @JvmStatic fun ignoreSendError(e: Throwable) {
        }

        /** A failed load of the room's messages is left out; the next page retries. */
        @JvmStatic fun ignoreLoadError(e: Throwable) {
        }

        /** The block status was written: nothing more to do. */
        @JvmStatic fun noopUpdateBlockStatus() {
        }
    }
}
