package rxaction;

import android.net.Uri;

/**
 * Actions the edit-profile screen can trigger on its view model.
 */
public interface ProfileInputs {
    void cancelDeletion();

    void getProStripeLink();

    void getStripePriceTable();

    void onLoginEmailClick(String email);

    void pictureToUpload(Uri newBitMap);

    /** Log the user out (the main menu's log-out button); screens without one do nothing. */
    default void logout() {
    }
}
