/*
 * An AuthActivity Observer that, by kind, either replaces the auth screen with OnboardingActivity
 * or starts Google sign-in for a result.
 */
package app.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.sytazo.app.ui.auth.AuthActivity;
import com.sytazo.app.ui.onboarding.OnboardingActivity;

public final class OnboardingNavObserver implements Observer {
    public final int kind;

    public final AuthActivity activity;

    public OnboardingNavObserver(AuthActivity activity, int amount) {
        this.kind = amount;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        int i = this.kind;
        AuthActivity authActivity = this.activity;
        switch (i) {
            case 0:
                // The Boolean is unused; any change navigates.
                Boolean bool = (Boolean) object;
                int i2 = AuthActivity.DEFAULT_CODE;
                int i3 = OnboardingActivity.DEFAULT_MODE;
                final Intent intent = new Intent(authActivity, OnboardingActivity.class);
                // Clearing the task drops AuthActivity from back navigation. The launching
                // intent's data URI is copied so onboarding receives it, as AuthObserver does for
                // MainActivity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                if (authActivity.getIntent() != null && authActivity.getIntent().getData() != null) {
                    intent.setData(authActivity.getIntent().getData());
                }
                authActivity.startActivity(intent);
                authActivity.finish();
                return;
            default:
                Boolean bool2 = (Boolean) object;
                // Uses the same request code, 3333, as kind 0 of AuthConsumer, so results from
                // both arrive under one code.
                authActivity.startActivityForResult(GoogleSignIn.getClient(authActivity, authActivity.googleSignInOptions).getSignInIntent(), 3333);
                return;
        }
    }
}
