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
}
