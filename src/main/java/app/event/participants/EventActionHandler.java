/*
 * Contract for an event screen's actions: lifecycle, receiving an event or its id, leaving,
 * deleting, duplicating, updating, participating, reporting, and checkout by wallet or Stripe, on
 * top of the preview and comment callbacks it inherits. A shared CommentSheetVisibility holder
 * relays comment sheet visibility to the listener that was set last.
 */
package app.event.participants;

import com.sytazo.app.models.Event;
import com.sytazo.app.ui.epoxy.controllers.PreviewEventEpoxyController.PreviewEventDelegate;
import com.sytazo.app.ui.event.bottomSheet.EventCommentAdapter.CommentListener;
import com.stripe.android.paymentsheet.PaymentSheetResult;

public interface EventActionHandler
        extends PreviewEventDelegate,
        CommentListener {

    void onPause();
    void onResume();
    void onEventReceived(Event event);

    void onEventIdReceived(String eventId);
    void onLeave(String eventId);
    void deleteEvent(String eventId, String eventState);
    void duplicateEvent();
    void updateEvent();
    void participate();
    void showReport();
    void isEventFromCreate(Boolean isFromCreate);

    /**
     * Receives the PaymentSheetResult that reports how checkout ended.
     */
    void checkOutStatus(PaymentSheetResult status);

    void checkoutWithSytazoWallet(Event event);

    void checkoutWithStripe(Event event);

    /**
     * Told when the comments sheet has opened (EventCommentSheet); the screen that shows the sheet
     * may set its listener, none is set by default.
     */
    CommentSheetVisibility commentBottomSheetEventListener = new CommentSheetVisibility();

    /**
     * Interface fields are implicitly static, so one holder is shared by every implementer; its
     * listener can be reassigned, and the last assignment wins.
     */
    final class CommentSheetVisibility {
        public CommentSheetVisibilityListener listener;

        public void onVisibilityChange(boolean visible) {
            // With no listener set, visibility changes are dropped without any effect.
            if (listener != null) {
                listener.onVisibilityChange(visible);
            }
        }
    }

    interface CommentSheetVisibilityListener {
        void onVisibilityChange(boolean visible);
    }
}
