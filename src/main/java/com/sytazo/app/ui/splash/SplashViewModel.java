/*
 * Decides where the splash screen goes next. When either the cached current user or the Firebase
 * signed-in user is missing, it fetches the user from the repository on the io scheduler, with the
 * subscription tied to this view model's scope. Otherwise it refreshes and reads the cached user.
 * Each path posts true to one of three LiveData flags: main if onboarded, onboarding (after
 * starting the onboarding manager) if not, and auth if the fetch fails.
 */
package com.sytazo.app.ui.splash;

import androidx.lifecycle.MutableLiveData;

import autodispose2.AutoDispose;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.lifecycle.LifecycleScopes;

import com.google.firebase.auth.FirebaseAuth;
import com.sytazo.app.models.User;
import com.sytazo.app.ui.base.BaseViewModel;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.di.AppComponentAccessors;

public class SplashViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> moveToOnboarding = new MutableLiveData<>();

    public MutableLiveData<Boolean> moveToMain = new MutableLiveData<>();

    public MutableLiveData<Boolean> moveToAuth = new MutableLiveData<>();

    public SplashViewModel(AppComponentAccessors environment) {
        super(environment);
    }

    @Override
    public CompletableSource requestScope() {
        // Scope resolved from this view model's lifecycle, which autoDisposable(this) uses to end
        // the user fetch subscription.
        return LifecycleScopes.resolveScopeFromLifecycle(this);
    }

    public void fetchUser() {
        // The cache is used only when both sources have a user; a single missing one forces a
        // fetch.
        if (getEnvironment().getCurrentUser().user == null || FirebaseAuth.getInstance().getCurrentUser() == null) {
            // No cached session: load the user from the backend
            Observable<User> userObservable = getEnvironment().getUserRepository().fetchUser().subscribeOn(Schedulers.io());

            final ObservableSubscribeProxy<User> autoDisposeObservable = AutoDispose.<User>autoDisposable(this).apply(userObservable);
            autoDisposeObservable.subscribe(
                    userModel -> {
                        handleFetchedUser(userModel);
                    },
                    error -> {
                        handleFetchError(error);
                    });
            // Returning here keeps the cached-user branch from also running while the fetch is in
            // flight.
            return;
        }
        getEnvironment().getCurrentUser().refresh();
        // A null onboarded value counts as not onboarded, and the null check avoids unboxing a
        // null Boolean.
        if (getEnvironment().getCurrentUser().user.getOnboarded() != null && getEnvironment().getCurrentUser().user.getOnboarded()) {
            moveToMain.postValue(true);
        } else {
            getEnvironment().getOnboardingManager().startOnboarding();
            moveToOnboarding.postValue(true);
        }
    }

    private void handleFetchedUser(final User user) {
        // There is no observeOn, so this can run on an io thread, which is why postValue is used
        // rather than setValue.
        if (user.getOnboarded() != null && user.getOnboarded()) {
            moveToMain.postValue(true);
        } else {
            getEnvironment().getOnboardingManager().startOnboarding();
            moveToOnboarding.postValue(true);
        }
    }

    /**
     * A fetched user, for the merged consumer that subscribes for this view model
     * (ViewModelActionConsumer's default case).
     */
    public static void handleLogin(final SplashViewModel viewModel, final User user) {
        // Sends a user obtained outside this class through the same onboarded check as a fetched
        // one.
        viewModel.handleFetchedUser(user);
    }

    private void handleFetchError(final Throwable e) {
        // Every fetch error, of any type, routes to authentication.
        moveToAuth.postValue(true);
    }

}
