package app.messenger.cells;

import com.sytazo.app.ui.epoxy.controllers.MessengerEpoxyController.MessengerDelegate;

import java.util.HashMap;

/**
 * These are the actions the messenger screen sends to its view model, on top of the delegate calls
 * the list controller already makes.
 */
public interface MessengerInputs extends MessengerDelegate {
    void metadata(HashMap<String, Object> hashMap);

    void nextPage();

    void onPause();

    void setRoomVisibleOnResume();

    /** The text of the input changed. */
    void messageTextChanged(String text);

    /** Send a message with this text. */
    void sendMessage(String text);

    /** The header (the other user) was tapped. */
    void showDetailClicked();

    /** Unblock the other user of the conversation. */
    void unblockClicked();

    /** Accept the message request. */
    void primaryButtonClicked();

    /** Decline the message request. */
    void secondaryButtonClicked();
}
