/*
 * An RxJava Function that maps AuthData to the result of a static AuthViewModel helper for the
 * held view model: kind 0 logs in, and any other kind creates the user.
 */
package app.listeners;

import com.sytazo.app.ui.auth.AuthViewModel;

import io.reactivex.rxjava3.functions.Function;

public final class AuthViewModelFunction implements Function {
    public final int kind;

    public final AuthViewModel viewModel;

    public AuthViewModelFunction(AuthViewModel authViewModel, int amount) {
        this.kind = amount;
        this.viewModel = authViewModel;
    }

    @Override
    public final Object apply(Object content) {
        int i = this.kind;
        AuthViewModel authViewModel = this.viewModel;
        switch (i) {
            case 0:
                AuthViewModel.AuthData authData = (AuthViewModel.AuthData) content;
                return AuthViewModel.loginUser(authViewModel, authData);
            // Every kind other than 0, not only 1, calls createUserFor.
            default:
                AuthViewModel.AuthData authData2 = (AuthViewModel.AuthData) content;
                return AuthViewModel.createUserFor(authViewModel, authData2);
        }
    }
}
