/*
 * Wraps an AuthActivity as a LoginCallback for LoginResult values, keeping the activity in a
 * public field.
 */
package app.listeners;

import com.sytazo.app.ui.auth.AuthActivity;

import app.dialogs.LoginResult;

import app.login.LoginCallback;

public final class AuthActivityRef implements LoginCallback<LoginResult> {
    public final AuthActivity activity;

    public AuthActivityRef(AuthActivity authActivity) {
        activity = authActivity;
    }
}
