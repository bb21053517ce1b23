/*
 * An RxJava Consumer whose kind chooses what an emitted value does to target: start Google sign-in
 * on an AuthActivity, log a room's last-read update, or report an onboarding upload error.
 */
package app.listeners;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.sytazo.app.models.room.Room;
import com.sytazo.app.ui.auth.AuthActivity;
import com.sytazo.app.ui.messenger.MessengerViewModel;
import com.sytazo.app.ui.onboarding.OnboardingViewModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;

import kotlin.Unit;

public final class AuthConsumer implements Consumer {
    public final int kind;

    public final Object target;

    public AuthConsumer(Object object, int amount) {
        this.kind = amount;
        this.target = object;
    }

    @Override
    public final void accept(Object object) {
        int i = this.kind;
        Object obj = this.target;
        // target and the value are cast according to kind, so pairing a kind with the wrong
        // objects throws ClassCastException on the first emission.
        switch (i) {
            case 0:
                AuthActivity activity = (AuthActivity) obj;
                Unit unit = (Unit) object;
                activity.startActivityForResult(GoogleSignIn.getClient(activity, activity.googleSignInOptions).getSignInIntent(), 3333);
                return;
            case 1:
                Room room = (Room) obj;
                MessengerViewModel.logRoomLastReadUpdated(room, (HashMap) object);
                return;
            // Every kind other than 0 and 1 lands here.
            default:
                OnboardingViewModel.onUploadPictureError((OnboardingViewModel) obj, (Throwable) object);
                return;
        }
    }
}
