/*
 * An AuthActivity Observer whose kind selects a reaction. Kind 0 mirrors a Boolean onto the
 * loader's visibility. Kind 1 replaces the auth screen with MainActivity. Other kinds start the
 * login manager with the email and public_profile permissions.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.sytazo.app.MainActivity;
import com.sytazo.app.ui.auth.AuthActivity;
import app.ui.binding.LoginScreenBinding;

import java.util.Arrays;
import java.util.List;

public final class AuthObserver implements Observer {
    public final int kind;

    public final AuthActivity activity;

    public AuthObserver(AuthActivity activity, int amount) {
        this.kind = amount;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        int i = this.kind;
        AuthActivity activity = this.activity;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) object;
                int i6 = AuthActivity.DEFAULT_CODE;
                LoginScreenBinding viewBinding = (LoginScreenBinding) activity.binding;
                // A null Boolean would throw on unboxing here.
                viewBinding.loaderContainer.setVisibility((bool) ? View.VISIBLE : View.GONE);
                return;
            case 1:
                final Boolean bool3 = (Boolean) object;
                int i4 = AuthActivity.DEFAULT_CODE;
                Intent intent = new Intent(activity, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK removes the existing task, so back does not
                // return to the login screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The launching intent's data URI is forwarded so MainActivity receives it; a
                // missing intent or URI is checked for first.
                if (activity.getIntent() != null && activity.getIntent().getData() != null) {
                    intent.setData(activity.getIntent().getData());
                }
                activity.startActivity(intent);
                activity.finish();
                return;
            default:
                Boolean bool2 = (Boolean) object;
                activity.loginManager.logIn(activity, (List) Arrays.asList("email", "public_profile"));
                return;
        }
    }
}
