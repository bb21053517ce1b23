/*
 * A LiveData Observer for AuthActivity whose kind picks the reaction. Kind 0 opens the magic-link
 * dialog wired to the view model's login-email handler. Any other kind reads an AuthState and,
 * when accounts exist, hides the loader and shows the account bottom sheet.
 */
package app.listeners;

import android.view.View;

import app.account.MagicLinkDialogs;

import androidx.lifecycle.Observer;

import com.sytazo.app.models.AuthAccount;
import com.sytazo.app.ui.auth.AuthActions;
import com.sytazo.app.ui.auth.AuthActivity;
import com.sytazo.app.ui.auth.AuthBottomSheetFragment;
import com.sytazo.app.ui.auth.AuthViewModel;
import app.ui.binding.LoginScreenBinding;

import java.util.List;

public final class AuthDialogObserver implements Observer {
    public final int kind;

    public final AuthActivity activity;

    public AuthDialogObserver(AuthActivity activity, int amount) {
        this.kind = amount;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        int i = this.kind;
        AuthActivity activity = this.activity;
        switch (i) {
            case 0:
                // The emitted Boolean is not read; any change opens the dialog.
                Boolean bool = (Boolean) object;
                int i4 = AuthActivity.DEFAULT_CODE;
                AuthActions actions = ((AuthViewModel) activity.viewModel).inputs;
                MagicLinkDialogs.EmailCallback dialogAction = actions::onLoginEmailClick;
                // Passes no preset email and the flags false, true; AuthInputObserver opens the
                // same dialog with other flags.
                MagicLinkDialogs.DialogOpener.showMagicLinkDialog(activity, dialogAction, null, false, true);
                return;
            default:
                AuthViewModel.AuthState authState = (AuthViewModel.AuthState) object;
                int i2 = AuthActivity.DEFAULT_CODE;
                List<AuthAccount> accounts = authState.accounts;
                // A null or empty account list leaves the screen unchanged, including the loader.
                if (accounts != null && !accounts.isEmpty()) {
                    ((LoginScreenBinding) activity.binding).loaderContainer.setVisibility(View.GONE);
                    new AuthBottomSheetFragment().show(activity.getSupportFragmentManager(), "auth bottomsheet");
                }
                return;
        }
    }
}
