/*
 * Input contract of the event page's view model. It extends the rows' delegate and the comment
 * listener, so one object takes every callback of the page. The page reports either an event id or
 * a full event, whether the event came from creation, and its resume and pause. Payment runs
 * through Stripe or the in-app wallet, and checkOutStatus receives Stripe's payment sheet result.
 */
package inputs

import com.stripe.android.paymentsheet.PaymentSheetResult
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import com.sytazo.app.ui.epoxy.controllers.PreviewEventEpoxyController
import com.sytazo.app.ui.event.bottomSheet.EventCommentAdapter

/**
 * What the event page (PreviewEventFragment and its rows) asks of PreviewViewModel: the rows'
 * callbacks (PreviewEventDelegate) plus the page's own actions: pay, cancel / duplicate / edit the
 * event, leave it, message all participants, manage a participant, and the page's lifecycle.
 */
interface PreviewInputs : PreviewEventEpoxyController.PreviewEventDelegate, EventCommentAdapter.CommentListener {

    fun onEventIdReceived(eventId: String)

    fun onEventReceived(event: Event)

    fun isEventFromCreate(isFromCreate: Boolean)

    fun onResume()

    fun onPause()

    /** Joins a free event without the participation spinner. */
    fun participate()

    fun onLeave(message: String?)

    fun checkoutWithStripe(event: Event)

    fun checkoutWithSytazoWallet(event: Event)

    fun checkOutStatus(status: PaymentSheetResult)

    /** The Stripe payment of [event] ended; [success] when it was paid. */
    fun transactionFinished(event: Event?, success: Boolean)

    /** Cancels the event, telling the participants why. */
    fun deleteEvent(comment: String, reason: String)

    fun duplicateEvent()

    fun updateEvent()

    fun onParticipantRemoveClick(user: Pair<User, String>)

    fun onSetHasHost(user: User)

    fun showReport()
}
