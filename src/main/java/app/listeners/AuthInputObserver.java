/*
 * An AuthActivity Observer that opens the magic-link dialog wired to the view model's login-email
 * handler, with kind choosing the dialog's arguments.
 */
package app.listeners;

import app.account.MagicLinkDialogs;

import androidx.lifecycle.Observer;

import com.sytazo.app.ui.auth.AuthActions;
import com.sytazo.app.ui.auth.AuthActivity;
import com.sytazo.app.ui.auth.AuthViewModel;

public final class AuthInputObserver implements Observer {
    public final int kind;

    public final AuthActivity activity;

    public AuthInputObserver(AuthActivity authActivity, int amount) {
        this.kind = amount;
        this.activity = authActivity;
    }

    @Override
    public final void onChanged(Object object) {
        int i = this.kind;
        AuthActivity viewModelHolder = this.activity;
        switch (i) {
            case 0:
                // The Boolean is ignored; this call passes the flags true, false and no preset
                // email.
                Boolean bool = (Boolean) object;
                int i3 = AuthActivity.DEFAULT_CODE;
                AuthActions actions = ((AuthViewModel) viewModelHolder.viewModel).inputs;
                MagicLinkDialogs.EmailCallback action = actions::onLoginEmailClick;
                MagicLinkDialogs.DialogOpener.showMagicLinkDialog(viewModelHolder, action, null, true, false);
                return;
            default:
                // Kind 1 and every other non-zero kind land here. The emitted String becomes the
                // dialog's third argument, and both flags are false.
                String string = (String) object;
                int i2 = AuthActivity.DEFAULT_CODE;
                AuthActions action2 = ((AuthViewModel) viewModelHolder.viewModel).inputs;
                MagicLinkDialogs.EmailCallback holder = action2::onLoginEmailClick;
                MagicLinkDialogs.DialogOpener.showMagicLinkDialog(viewModelHolder, holder, string, false, false);
                return;
        }
    }
}
