/*
 * Overloads that let the event page's stream steps call EventRepository with their own argument
 * names and order: each forwards to the repository with the arguments reordered or named, casting
 * a Pair to Pair<String, String> where needed. The rest are PreviewViewModel-bound pieces for
 * those streams: action factories with the view model moved to the first parameter, and consumers
 * that end loading and report errors. There is also a predicate that reports and swallows errors,
 * and doOnSuccess, which turns a Completable into a Single<Unit> that runs its action first.
 */
package com.sytazo.app.ui.event

import app.event.participants.PreviewAction
import app.event.participants.PreviewRemoveAction
import app.event.participants.PreviewRunnableAction
import app.repository.EventRepository
import com.sytazo.app.models.Event
import com.sytazo.app.models.EventComment
import com.sytazo.app.models.User
import com.sytazo.app.models.dto.EventParticipantsDTO
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate

/*
 * The event page's stream steps (the *Function classes) call the events backend with argument
 * names of their own; these map them onto EventRepository, whose methods are picked by endpoint
 * (see its comments).
 */

/** POST activities/{id}/participants/{userId}/remove, body {reason}. */
fun EventRepository.removeParticipant(eventId: String, userId: String, body: String): Completable =
    removeParticipant(activityId = eventId, participantId = userId, reason = body)

/** POST activities/{id}/dm-participants, the message being [itemId]. */
fun EventRepository.messageParticipants(itemId: String, eventId: String): Completable = messageParticipants(eventId, itemId)

/** POST activities/{id}/leave, body {message}: [phone] is the message. */
fun EventRepository.leaveEvent(eventId: Event, user: User, phone: String): Completable =
    leaveEvent(eventId, user, phone)

/** POST activities/{id}/cancel: [invitee] holds the comment and the reason. */
@Suppress("UNCHECKED_CAST")
fun EventRepository.cancelEvent(event: Event, user: User, invitee: Pair<*, *>): Completable =
    cancelEvent(event, user, invitee as Pair<String, String>)

/** POST activities/{id}. */
fun EventRepository.fetchEventById(eventId: String): Single<Event> = fetchEventById(id = eventId)

/** POST activities/{id}/participation-request, body {message}: [scanResult] is the message. */
fun EventRepository.requestParticipation(scanResult: String?, event: Event): Maybe<EventParticipantsDTO> =
    requestParticipation(scanResult, event)

/** DELETE activities/{id}/comments/{itemId}. */
fun EventRepository.deleteComment(eventId: String, itemId: String): Completable = deleteComment(eventId, commentId = itemId)

/** POST activities/{id}/comments. */
fun EventRepository.postComment(comment: EventComment, eventId: String): Single<EventComment> =
    postComment(comment, activityId = eventId)

/** GET activities/{id}/comments?at=: the page before [eventComment]. */
fun EventRepository.loadCommentsBefore(eventComment: EventComment, eventId: String): Maybe<List<EventComment>> =
    loadCommentsBefore(comment = eventComment, eventId = eventId)

/** The completion actions, with the view model given first. */
fun PreviewAction(viewModel: PreviewViewModel, kind: Int): PreviewAction = PreviewAction(kind, viewModel)

/**
 * As with PreviewAction above, the view model moves to the second argument and kind is passed
 * through unread.
 */
fun PreviewRemoveAction(viewModel: PreviewViewModel, kind: Int): PreviewRemoveAction = PreviewRemoveAction(kind, viewModel)

fun PreviewRunnableAction(viewModel: PreviewViewModel, kind: Int): PreviewRunnableAction = PreviewRunnableAction(kind, viewModel)

/** Runs [onSuccess] when the call completes, then emits Unit. */
internal fun Completable.doOnSuccess(onSuccess: Action): Single<Unit> = doOnComplete(onSuccess).toSingleDefault(Unit)

/** Ends the participation loading once the request to join was sent. */
class ParticipantFoundConsumer(private val viewModel: PreviewViewModel) : Consumer<EventParticipantsDTO> {
    override fun accept(t: EventParticipantsDTO) {
        // The returned DTO is not read; only the loading flag is cleared.
        viewModel.updateParticipationLoading(false)
    }
}

/** Cancelling the request failed: ends the participation loading and shows the error. */
class CloseEventErrorConsumer(private val viewModel: PreviewViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Loading is cleared first, then handleError runs with the failure.
        viewModel.updateParticipationLoading(false)
        viewModel.handleError(t)
    }
}

/** Leaving failed: hides the loader and shows the error. */
class SendInviteErrorConsumer(private val viewModel: PreviewViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // postValue may be called off the main thread; the loader flag is applied on the main
        // thread afterwards.
        viewModel.showLoader.postValue(false)
        viewModel.handleError(t)
    }
}

/** Posting the comment failed: shows the error as a toast. */
class ReplyCommentErrorConsumer(private val viewModel: PreviewViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Only the toast path runs; the loading flags are left as they are.
        viewModel.handleErrorToast(t)
    }
}

/** Shows the error, and lets the stream complete instead of failing. */
fun handleErrorPredicate(viewModel: PreviewViewModel): Predicate<Throwable> = Predicate {
    viewModel.handleError(it)
    // Returns true for every error: each failure is shown through handleError and none is passed
    // on.
    true
}
