/*
 * The view model behind an event preview page. Page actions arrive through the PreviewInputs
 * methods, and each one pushes a value into a private Rx subject. Pipelines built once in init
 * turn those values into API, billing or store calls. Results go back through LiveData fields the
 * page observes, chiefly nestedData, which holds the event, its comments and the loading flags as
 * one state that is copied on each change. An event id must reach eventId first, through
 * onEventIdReceived or onEventReceived, because the store observers and the withLatestFrom
 * pipelines depend on it. Every subscription is bound to this model through AutoDispose, and the
 * comment listener is opened on load or resume and removed on pause.
 */
package com.sytazo.app.ui.event

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import session.SessionManager
import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopes
import com.sytazo.app.libs.transformers.Transformers
import com.sytazo.app.models.Event
import com.sytazo.app.models.EventComment
import com.sytazo.app.models.User
import com.sytazo.app.models.billing.Fees
import com.sytazo.app.models.exceptions.ApiException
import com.sytazo.app.models.pay.StripePayIntent
import com.sytazo.app.ui.base.BaseViewModel
import com.stripe.android.paymentsheet.PaymentSheetResult
import app.di.AppComponentAccessors
import inputs.PreviewInputs
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.Instant
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.google.firebase.firestore.ListenerRegistration as EventListenerHandle
import livedata.updateValue
import state.EventCommentsState as PreviewState

/**
 * The class serves as its own PreviewInputs, since inputs points back to this. It also provides
 * the AutoDispose scope that every subscription below uses, through requestScope.
 */
class PreviewViewModel(environment: AppComponentAccessors) : BaseViewModel(environment), PreviewInputs {

    /**
     * This is the listener handle opened by subscribeToEvent, and null means none is open. That
     * null check is what lets subscribeToEvent open at most one listener and lets onResume reopen
     * one after onPause clears it.
     */
    private var eventCommentListener: EventListenerHandle? = null
    /**
     * While this is true, the two store observers on eventId drop every emission, so store updates
     * never reach the state. The filters read it on each emission, so a change made through
     * isEventFromCreate applies to later emissions.
     */
    var isFromCreate = false
    var inputs: PreviewInputs = this
    /**
     * The page's single state starts with a null event. Every pipeline below that reads
     * nestedData.value?.event!! throws until an event has been set, and that error goes to its
     * handler.
     */
    var nestedData = MutableLiveData(PreviewState(null))
    var participantClick = MutableLiveData<User>()
    var mapStyleInit = MutableLiveData("")
    var showShareDialog = MutableLiveData<Event>()
    var openEvent = MutableLiveData<Event>()
    var showReportDialog = MutableLiveData<Event>()
    var showReportCommentDialog = MutableLiveData<EventComment>()
    var updateEvent = MutableLiveData<Event>()
    var duplicateEvent = MutableLiveData<Event>()
    var openUserActivity = MutableLiveData<User>()
    var scrollToBottomOnCommentAdded = MutableLiveData<Boolean>()
    var showRemoveParticipantDialog = MutableLiveData<User>()
    var openExternalLink = MutableLiveData<String>()
    var showContainBlockedUserPopUp = MutableLiveData<Boolean>()
    var dmSuccess = MutableLiveData<Boolean>()
    /**
     * This holds the event, whether the fees are still loading, and the fees once known. The
     * loadFees pipeline posts it twice for each prepareCheckOut: first as (event, true, null),
     * then as (current event, false, fees).
     */
    var showPaiementSheet = MutableLiveData<Triple<Event, Boolean, Fees?>>()
    var sytazoPaiementSuccess = MutableLiveData<androidx.core.util.Pair<Boolean, Event>>()
    var sytazoPaiementError = MutableLiveData<androidx.core.util.Pair<ApiException, Event?>>()
    var showSettingPopUp = MutableLiveData<View>()
    var openParticipantList = MutableLiveData<Event>()
    var showMelteLin = MutableLiveData<Boolean>()
    var showMelteLinInfo = MutableLiveData<Boolean>()
    var showMuteSuccess = MutableLiveData<Boolean>()
    var showUnMuteSuccess = MutableLiveData<Boolean>()
    var showInterestFullPremium = MutableLiveData<Boolean>()
    var showSwitchHostSuccess = MutableLiveData<Boolean>()
    var showRemoveSuccess = MutableLiveData<Boolean>()
    var checkoutResponse = MutableLiveData<StripePayIntent>()
    /**
     * The value starts as null, meaning no payment result has been received yet.
     */
    var checkoutStatus: MutableStateFlow<PaymentSheetResult?> = MutableStateFlow(null)

    /**
     * This carries the (comment, reason) pair from deleteEvent, which is rebuilt as a Kotlin Pair
     * for cancelEvent.
     */
    private val deleteEventSubject = PublishSubject.create<androidx.core.util.Pair<String, String>>()
    private val deleteCommentSubject = PublishSubject.create<String>()
    private val participateEventSubject = PublishSubject.create<Boolean>()
    private val participateEventWithRequestSubject = PublishSubject.create<String>()
    private val cancelRequestEventSubject = PublishSubject.create<Boolean>()
    private val onLeaveEventSubject = PublishSubject.create<String?>()
    private val postCommentSubject = PublishSubject.create<String>()
    private val eventIdFromBundleSubject = PublishSubject.create<String>()
    private val prepareCheckoutStripeSubject = PublishSubject.create<Event>()
    private val prepareCheckoutSytazoSubject = PublishSubject.create<Event>()
    private val sendMessageToAll = PublishSubject.create<String>()
    private val loadFees = PublishSubject.create<Event>()
    private val setAsHostSubject = PublishSubject.create<User>()
    /**
     * This holds the id of the shown event. Besides driving the store observers, it feeds
     * sendMessageToAll and removeParticipantSubject through withLatestFrom, so those two drop any
     * value sent before the first id arrives.
     */
    private val eventId = PublishSubject.create<String>()
    private val loadMoreSubject = PublishSubject.create<Boolean>()
    private val removeParticipantSubject = PublishSubject.create<Pair<User, String>>()
    private val updateInterested = PublishSubject.create<androidx.core.util.Pair<Event, Boolean>>()
    /**
     * These are behavior subjects so that combineLatest always pairs the newest event with the
     * newest comment set. No combined state is produced until both have emitted at least once.
     */
    private val _commentsSubject = BehaviorSubject.create<Set<EventComment>>()
    private val _eventSubject = BehaviorSubject.create<Event>()

    init {
        // The page gets the stored map style before any event loads.
        mapStyleInit.postValue(environment.sharedPref().mapSetting.mapStyle)

        // This fetches the event for an id that came from the page's bundle. An error reaches
        // handleError and ends this subscription, so ids sent after that are not fetched.
        eventIdFromBundleSubject
            .flatMap { id -> environment.apiClient().fetchEventById(id).toObservable() }
            .doOnNext { loading.postValue(true) }
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(this))
            .subscribe({ event ->
                loading.postValue(false)
                // Pushing the id here starts the comment and event store observers declared below.
                eventId.onNext(event.getid())
                nestedData.updateValue { it.copy(event = event) }
                // The comment listener is opened only if none is already open.
                subscribeToEvent(event)
            }, { handleError(it) })

        // showLoader is set to true while the request runs and cleared once it ends.
        deleteEventSubject
            .subscribeOn(Schedulers.io())
            .doOnNext { showLoader.postValue(true) }
            .flatMapCompletable { request ->
                environment.apiClient().cancelEvent(nestedData.value?.event!!, currentUser!!, Pair(request.first, request.second))
                    .doFinally { showLoader.postValue(false) }
            }
            .to(AutoDispose.autoDisposable<Any>(this))
            .subscribe({}, { handleError(it) })

        // The comment is deleted under the current event's id, so an event must already be in the
        // state.
        deleteCommentSubject
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { commentId ->
                environment.apiClient().deleteComment(nestedData.value?.event!!.getid(), commentId)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable<Any>(this))
            .subscribe({}, { handleError(it) })

        // The inner doOnComplete and doOnError clear the participation flag on either outcome. An
        // error still reaches the outer handler, which clears the flag again and reports it, and
        // that ends this pipeline.
        participateEventSubject
            .subscribeOn(Schedulers.computation())
            .flatMapCompletable { join ->
                joinOrLeaveEvent(join)
                    .doOnComplete { updateParticipationLoading(false) }
                    .doOnError { updateParticipationLoading(false) }
            }
            .to(AutoDispose.autoDisposable<Any>(this))
            .subscribe({}, {
                updateParticipationLoading(false)
                handleError(it)
            })

        // The user asks to join with the message from onParticipateWithRequest, where a null
        // message has already been turned into an empty string.
        participateEventWithRequestSubject
            .subscribeOn(Schedulers.computation())
            .flatMapMaybe { message ->
                environment.apiClient().requestParticipation(message, nestedData.value?.event!!)
            }
            .to(AutoDispose.autoDisposable(this))
            .subscribe({ updateParticipationLoading(false) }, {
                updateParticipationLoading(false)
                handleError(it)
            })

        cancelRequestEventSubject
            .subscribeOn(Schedulers.computation())
            .flatMapCompletable {
                // Only a completed cancellation clears the flag here. A failed one is cleared in
                // the subscriber's error branch below.
                environment.apiClient().cancelParticipationRequest(nestedData.value?.event!!)
                    .doOnComplete { updateParticipationLoading(false) }
            }
            .to(AutoDispose.autoDisposable<Any>(this))
            .subscribe({}, {
                updateParticipationLoading(false)
                handleError(it)
            })

        // The full-screen loader is shown while the leave request runs. A null message is sent as
        // an empty string.
        onLeaveEventSubject
            .subscribeOn(Schedulers.computation())
            .doOnNext { showLoader.postValue(true) }
            .flatMapCompletable { message ->
                environment.apiClient().leaveEvent(nestedData.value?.event!!, currentUser!!, message ?: "")
                    .doOnComplete {
                        // Both the loader and the participation flag are cleared once leaving
                        // succeeds.
                        showLoader.postValue(false)
                        updateParticipationLoading(false)
                    }
            }
            .to(AutoDispose.autoDisposable<Any>(this))
            .subscribe({ showLoader.postValue(false) }, {
                showLoader.postValue(false)
                updateParticipationLoading(false)
                handleError(it)
            })

        // The comment is built and posted on the io scheduler. A successful post asks the page to
        // scroll so the new comment is in view.
        postCommentSubject
            .subscribeOn(Schedulers.io())
            .map { createComment(it) }
            .flatMapSingle { comment ->
                environment.apiClient().postComment(comment, nestedData.value?.event!!.getid())
                    .doOnSuccess { scrollToBottomOnCommentAdded.postValue(true) }
            }
            .to(AutoDispose.autoDisposable(this))
            .subscribe({}, { handleError(it) })

        // pairs each message with the latest event id
        sendMessageToAll
            .subscribeOn(Schedulers.io())
            .withLatestFrom(eventId, BiFunction { message: String, id: String -> Pair(message, id) })
            .flatMapCompletable { messageAndEventId ->
                environment.apiClient().messageParticipants(messageAndEventId.second, messageAndEventId.first)
            }
            .to(AutoDispose.autoDisposable<Any>(this))
            .subscribe({ dmSuccess.postValue(true) }, { handleError(it) })

        // This fetches comments older than the oldest one held, chosen by minBy on created. For
        // example, with comments at 10:00, 10:05 and 10:07, the request goes before the 10:00
        // comment. With no comments in the state, the call throws and the error branch runs.
        loadMoreSubject
            .subscribeOn(Schedulers.io())
            .flatMapMaybe {
                environment.apiClient().loadCommentsBefore(nestedData.value?.comments!!.minBy { it.created }, nestedData.value?.event!!.getid())
            }
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                // The loadingMore flag is reset whether the load succeeds or fails.
                nestedData.updateValue { it.copy(loadingMore = false) }
            }, {
                nestedData.updateValue { it.copy(loadingMore = false) }
                handleError(it)
            })

        // This removes a participant using the user's id, the string half of the pair and the
        // latest event id. doOnError shows a toast and onErrorComplete then turns the failure into
        // completion, so the pipeline keeps handling later removals.
        removeParticipantSubject
            .subscribeOn(Schedulers.io())
            .withLatestFrom(eventId, BiFunction { removal: Pair<User, String>, id: String -> Pair(removal, id) })
            .flatMapCompletable { request ->
                environment.apiClient().removeParticipant(request.second, request.first.first.id, request.first.second)
                    .doOnComplete { showRemoveSuccess.postValue(true) }
                    .doOnError { handleErrorToast(it) }
                    .onErrorComplete()
            }
            .to(AutoDispose.autoDisposable<Any>(this))
            .subscribe({}, { handleErrorToast(it) })

        // A failed host switch is shown as a toast and turned into completion, so one failure does
        // not stop later switches.
        setAsHostSubject
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { user ->
                environment.apiClient().switchHost(nestedData.value?.event!!.getid(), user)
                    .doOnError { handleErrorToast(it) }
                    .onErrorComplete()
            }
            .to(AutoDispose.autoDisposable<Any>(this))
            .subscribe({ showSwitchHostSuccess.postValue(true) }, { handleErrorToast(it) })

        // Errors are swallowed per request, so later interest changes are still sent.
        updateInterested
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { request ->
                environment.apiClient().setInterested("activity", request.first!!, request.second!!)
                    .onErrorComplete()
            }
            .to(AutoDispose.autoDisposable<Any>(this))
            .subscribe({}, {})

        // This merges the newest event and comment set into nestedData in a single copy.
        Observable.combineLatest(
            _eventSubject,
            _commentsSubject,
            BiFunction { event: Event, comments: Set<EventComment> -> androidx.core.util.Pair(event, comments) }
        )
            .subscribeOn(Schedulers.computation())
            .to(AutoDispose.autoDisposable(this))
            .subscribe { pair ->
                nestedData.updateValue { it.copy(event = pair.first, comments = pair.second) }
            }

        // Each id goes through flatMap, so a second id adds another comment observer instead of
        // replacing the first one.
        eventId
            .subscribeOn(Schedulers.io())
            .flatMap { id -> store.eventStore.observeComments(id) }
            .filter { !isFromCreate }
            .doOnNext { _commentsSubject.onNext(it) }
            .to(AutoDispose.autoDisposable(this))
            .subscribe({}, {})

        // Each event update is fed into _eventSubject for the combined state and is also written
        // straight into nestedData. That way event changes show even before any comments have been
        // observed.
        eventId
            .subscribeOn(Schedulers.computation())
            .flatMap { id -> store.eventStore.observeEvent(id) }
            .filter { !isFromCreate }
            .doOnNext { }
            .doOnNext { _eventSubject.onNext(it) }
            .to(AutoDispose.autoDisposable(this))
            .subscribe({ event ->
                nestedData.updateValue { it.copy(event = event) }
            }, {})

        // the sheet is shown with a loading state first, then again once the fees are known
        loadFees
            .doOnNext { event -> showPaiementSheet.postValue(Triple(event, true, null)) }
            .flatMapMaybe { event -> environment.billingRepository().verifyPurchase(event.getid()) }
            .to(AutoDispose.autoDisposable(this))
            .subscribe({ fees ->
                showPaiementSheet.postValue(Triple(nestedData.value?.event!!, false, fees))
            }, { e ->
                if (e is ApiException) {
                    // An ApiException from the fee check is reported together with the current
                    // event. Any other error goes to the generic handler.
                    sytazoPaiementError.postValue(androidx.core.util.Pair(e, nestedData.value!!.event))
                } else {
                    handleError(e)
                }
            })

        // In the Stripe path, the flag is raised, grantEventAccess is requested for the current
        // user, and the returned intent is posted to checkoutResponse. The flag is cleared on both
        // success and error.
        prepareCheckoutStripeSubject
            .doOnNext { updateParticipationLoading(true) }
            .flatMapMaybe { event -> environment.billingRepository().grantEventAccess(event, currentUser) }
            .to(AutoDispose.autoDisposable(this))
            .subscribe({ intent ->
                updateParticipationLoading(false)
                checkoutResponse.postValue(intent)
            }, { e ->
                handleError(e)
                updateParticipationLoading(false)
            })

        // In the wallet path, a completed requestEventAccess posts (true, event) to
        // sytazoPaiementSuccess before the flag is cleared.
        prepareCheckoutSytazoSubject
            .doOnNext { updateParticipationLoading(true) }
            .flatMapCompletable { event ->
                environment.billingRepository().requestEventAccess(event, currentUser)
                    .doOnComplete { sytazoPaiementSuccess.postValue(androidx.core.util.Pair(true, event)) }
            }
            .to(AutoDispose.autoDisposable<Any>(this))
            .subscribe({ updateParticipationLoading(false) }, { e ->
                handleError(e)
                updateParticipationLoading(false)
            })
    }

    /**
     * This builds a new comment with the current time, the current event's id, the session's user
     * UID, the current user and a fresh random UUID. The other constructor arguments are fixed
     * values. It needs both an event and currentUser, or it throws.
     */
    private fun createComment(body: String): EventComment {
        val date = Date.from(Instant.now())
        val commentEventId = nestedData.value?.event!!.getid()
        val userId = SessionManager.getUserUID()
        val user = currentUser!!
        return EventComment(null, body, date, commentEventId, userId, user, true, "none", "", UUID.randomUUID().toString())
    }

    /**
     * A true value joins and a false value leaves, always with an empty message. This is the same
     * leaveEvent call that onLeave uses, but without showing the loader.
     */
    private fun joinOrLeaveEvent(join: Boolean): Completable {
        return if (join) {
            environment.apiClient().joinEvent(nestedData.value?.event!!, currentUser!!)
        } else {
            environment.apiClient().leaveEvent(nestedData.value?.event!!, currentUser!!, "")
        }
    }

    /**
     * The null check keeps at most one listener open. onPause removes it and resets the field,
     * which lets onResume open it again.
     */
    private fun subscribeToEvent(event: Event) {
        if (eventCommentListener == null) {
            eventCommentListener = environment.firebaseMessengerService().subscribeToEventComments(event)
        }
    }

    fun updateParticipationLoading(isLoading: Boolean) {
        nestedData.updateValue { it.copy(participationLoading = isLoading) }
    }

    /**
     * The flag is raised before the request so the page shows progress. The
     * cancelRequestEventSubject pipeline clears it.
     */
    fun cancelRequest() {
        updateParticipationLoading(true)
        cancelRequestEventSubject.onNext(true)
    }

    /**
     * The PaymentSheetResult is kept as the flow's value, so the page reads the last one even if it
     * was not collecting at that moment; it ends the payment through transactionFinished.
     */
    override fun checkOutStatus(status: PaymentSheetResult) {
        viewModelScope.launch {
            checkoutStatus.emit(status)
        }
    }

    /**
     * The Stripe sheet's payment ended (as the page read it from checkoutStatus): a completed one
     * makes the user a participant of the paid event (see checkOutStatus in CheckOutStatus.kt).
     */
    override fun transactionFinished(event: Event?, success: Boolean) {
        // The participation flag is always cleared here. Only a successful result that has an
        // event goes on to the two-argument checkOutStatus call, with Completed and this model.
        updateParticipationLoading(false)
        if (success && event != null) {
            checkOutStatus(PaymentSheetResult.Completed, this)
        }
    }

    override fun checkoutWithSytazoWallet(event: Event) {
        prepareCheckoutSytazoSubject.onNext(event)
    }

    override fun checkoutWithStripe(event: Event) {
        prepareCheckoutStripeSubject.onNext(event)
    }

    override fun deleteEvent(comment: String, reason: String) {
        deleteEventSubject.onNext(androidx.core.util.Pair(comment, reason))
    }

    override fun duplicateEvent() {
        duplicateEvent.postValue(nestedData.value?.event!!)
    }

    /**
     * This requires both an event and its creator, and joins the room under the creator's id.
     */
    fun joinRoom() {
        val creator = nestedData.value?.event!!.creator!!
        joinRoom(creator.id)
    }

    override fun onDeleteComment(id: String) {
        deleteCommentSubject.onNext(id)
    }

    /**
     * An id goes through the fetch pipeline. onEventReceived is used instead when the page already
     * holds the event object.
     */
    override fun onEventIdReceived(eventId: String) {
        eventIdFromBundleSubject.onNext(eventId)
    }

    override fun onEventMapClick(event: Event) {
        if (event != null) {
            openEvent.postValue(event)
        }
    }

    /**
     * The event is set directly and its id is pushed to eventId, which starts the store observers.
     * The comment listener is not opened here; it waits for onResume.
     */
    override fun onEventReceived(event: Event) {
        nestedData.updateValue { it.copy(event = event) }
        eventId.onNext(event.getid())
    }

    /**
     * The event and flag are queued for setInterested. Each request's failure is swallowed in that
     * pipeline.
     */
    override fun onInterestedClick(interested: Boolean, event: Event) {
        updateInterested.onNext(androidx.core.util.Pair(event, interested))
    }

    // a pending join request is cancelled instead of leaving the event
    override fun onLeave(message: String?) {
        updateParticipationLoading(true)
        // When the user only has a pending request, it is cancelled and the leave message is
        // dropped. Either way the flag raised above is cleared by that pipeline.
        if (nestedData.value?.event?.isUserHasRequest() == true) {
            cancelRequestEventSubject.onNext(true)
        } else {
            onLeaveEventSubject.onNext(message)
        }
    }

    override fun onLoadMoreClick() {
        loadMoreSubject.onNext(true)
    }

    /**
     * This is a one-off toggle call whose errors are ignored. It differs from onUnMuteClicked only
     * in which success LiveData it posts.
     */
    override fun onMuteClicked(event: Event) {
        environment.apiClient().toggleMute(event)
            .doOnComplete { showMuteSuccess.postValue(true) }
            .to(AutoDispose.autoDisposable<Any>(this))
            .subscribe({}, {})
    }

    override fun onParticipantRemoveClick(user: Pair<User, String>) {
        removeParticipantSubject.onNext(user)
    }

    /**
     * The flag is raised before joining or leaving, and the participateEventSubject pipeline
     * clears it on either outcome.
     */
    override fun onParticipate(join: Boolean) {
        updateParticipationLoading(true)
        participateEventSubject.onNext(join)
    }

    override fun onParticipateWithRequest(message: String?) {
        updateParticipationLoading(true)
        participateEventWithRequestSubject.onNext(message ?: "")
    }

    /**
     * The comment listener is closed while the page is paused. Resetting the field to null is what
     * lets onResume reopen it.
     */
    override fun onPause() {
        eventCommentListener?.remove()
        eventCommentListener = null
    }

    override fun onReportComment(comment: EventComment) {
        showReportCommentDialog.postValue(comment)
    }

    /**
     * The listener is reopened only when an event is already loaded. Before that, the fetch
     * pipeline opens it.
     */
    override fun onResume() {
        val event = nestedData.value?.event
        if (event != null) {
            subscribeToEvent(event)
        }
    }

    override fun onSetHasHost(user: User) {
        setAsHostSubject.onNext(user)
    }

    override fun onMelteLinClick() {
        showMelteLin.postValue(true)
    }

    override fun onUnMuteClicked(event: Event) {
        environment.apiClient().toggleMute(event)
            .doOnComplete { showUnMuteSuccess.postValue(true) }
            .to(AutoDispose.autoDisposable<Any>(this))
            .subscribe({}, {})
    }

    override fun onUserClicked(id: User) {
        openUserActivity.postValue(id)
    }

    override fun openLink(link: String) {
        openExternalLink.postValue(link)
    }

    override fun openParticipantList() {
        openParticipantList.postValue(nestedData.value!!.event!!)
    }

    override fun openProfile(user: User) {
        participantClick.postValue(user)
    }

    override fun openMelteLinInfo() {
        showMelteLinInfo.postValue(true)
    }

    /**
     * This sends the same join request as onParticipate(true) but does not raise the flag first,
     * although the pipeline still clears it.
     */
    override fun participate() {
        participateEventSubject.onNext(true)
    }

    fun postComment(commentBody: String) {
        postCommentSubject.onNext(commentBody)
    }

    /**
     * This only starts the fee lookup. Actual checkout goes through checkoutWithStripe or
     * checkoutWithSytazoWallet.
     */
    override fun prepareCheckOut(event: Event) {
        loadFees.onNext(event)
    }

    /**
     * This feeds the same pipeline as onParticipantRemoveClick.
     */
    fun removeParticipant(pair: Pair<User, String>) {
        removeParticipantSubject.onNext(pair)
    }

    /**
     * The scope is resolved from this model's lifecycle, and every
     * .to(AutoDispose.autoDisposable(this)) call in the class relies on it.
     */
    override fun requestScope(): CompletableSource {
        return LifecycleScopes.resolveScopeFromLifecycle(this)
    }

    override fun sendMessageToAll(message: String) {
        sendMessageToAll.onNext(message)
    }

    override fun showReport() {
        showReportDialog.postValue(nestedData.value?.event!!)
    }

    override fun showSetting(anchor: View) {
        showSettingPopUp.postValue(anchor)
    }

    override fun showShare() {
        showShareDialog.postValue(nestedData.value?.event!!)
    }

    override fun updateEvent() {
        updateEvent.postValue(nestedData.value?.event!!)
    }

    /**
     * The value is kept in the field that the store filters read, and it is also copied into the
     * state for the page.
     */
    override fun isEventFromCreate(isFromCreate: Boolean) {
        this.isFromCreate = isFromCreate
        nestedData.updateValue { it.copy(isFromCreate = isFromCreate) }
    }

    override fun showShare(event: Event) {
        showShareDialog.postValue(event)
    }

    companion object {
        /** The mute call's result needs nothing more (ViewModelActionRunner, kind 6). */
        @JvmStatic
        fun ignoreMuteClick() {
        }

        /** Nothing to do once this step completes (ViewModelActionRunner, kind 7). */
        @JvmStatic
        fun ignoreInitSix() {
        }

        /** The message to the participants went out: hides the loader. */
        @JvmStatic
        fun onLoaderActionComplete(model: PreviewViewModel) = model.showLoader.postValue(false)

        /** The message to the participants went out: reports it (the dm toast). */
        @JvmStatic
        fun showDmSuccess(model: PreviewViewModel) = model.dmSuccess.postValue(true)
    }
}
