/*
 * Bridges the Facebook SDK's login callbacks to the auth screen. Each call reaches the view model
 * through the activity's viewModel field and casts it to AuthViewModel.
 */
package listeners;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.sytazo.app.ui.auth.AuthActivity;
import com.sytazo.app.ui.auth.AuthViewModel;

import logging.Logger;

/**
 * Receives the Facebook login result of the auth screen (request code 64206, routed through the
 * activity's CallbackManagerImpl). A granted login hands its access token to the view model, which
 * signs in to Firebase with it; a cancelled login does nothing and an error is shown as a message.
 */
public final class AuthCallbacks implements FacebookCallback<LoginResult> {
    /**
     * The activity's view model is read when a callback arrives, not when this object is built.
     */
    public final AuthActivity activity;

    public AuthCallbacks(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult result) {
        ((AuthViewModel) activity.viewModel).firebaseAuthWithFacebook(result.getAccessToken());
    }

    @Override
    public void onCancel() {
        Logger.debug("facebook login cancelled");
    }

    @Override
    public void onError(FacebookException error) {
        // The error is logged first and then posted. postValue delivers it to the LiveData's
        // observers from any thread; a null message is posted as null.
        Logger.error(error);
        ((AuthViewModel) activity.viewModel).getErrorMessage().postValue(error.getMessage());
    }
}
