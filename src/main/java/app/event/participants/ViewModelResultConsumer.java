/*
 * An RxJava Consumer that holds a BaseViewModel and a repository and calls a static handler by
 * kind. Kind 0 goes to onEventLoadedWithStory and kind 1 to onEventLoadedNotify, both treating the
 * view model as an EventActivityViewModel and passing an Event. Any other kind treats it as an
 * AuthViewModel and passes an Auth to onAuthLoaded.
 */
package app.event.participants;

import app.di.AppComponentAccessors;

import com.sytazo.app.models.Auth;
import com.sytazo.app.models.Event;
import com.sytazo.app.ui.auth.AuthViewModel;
import com.sytazo.app.ui.base.BaseViewModel;
import com.sytazo.app.ui.event.EventActivityViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ViewModelResultConsumer implements Consumer<Object> {
    /**
     * Typed as the base class; each branch downcasts it, so the kind must match the subclass that
     * was passed in, or accept throws ClassCastException.
     */
    public final BaseViewModel viewModel;
    public final AppComponentAccessors repository;
    public final int kind;

    public ViewModelResultConsumer(BaseViewModel viewModel, AppComponentAccessors repository, int kind) {
        this.viewModel = viewModel;
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                EventActivityViewModel.onEventLoadedWithStory((EventActivityViewModel) viewModel, repository, (Event) value);
                return;
            case 1:
                EventActivityViewModel.onEventLoadedNotify((EventActivityViewModel) viewModel, repository, (Event) value);
                return;
            default:
                AuthViewModel.onAuthLoaded((AuthViewModel) viewModel, repository, (Auth) value);
        }
    }
}
