/*
 * Declares the single object graph and the many alias getters that callers use to reach it. Most
 * getters return an AppComponentAccessors, so a dependency reached through session(), api() or
 * storage() comes from the same set of slots whatever name is used. The three default methods
 * forward through componentGraph(), so an implementation only has to supply the abstract getters.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.sytazo.app.libs.sharedPref.SharedPrefType;

import javax.inject.Provider;

import app.expandable.FriendsTextProvider;
import app.repository.EventRepository;
import app.repository.UserRepository;

/**
 * The app's object graph, built once by the application (appComponent, component, injector,
 * componentGraph are all this one object). The dependencies themselves live in one
 * {@link AppComponentAccessors}; the sub-graph accessors below are the names the callers reach it by.
 * A Java interface, so that Kotlin callers reach each getter both as a property and by its get name
 * (componentGraph and getComponentGraph(), notifier and getNotifier(), context and getContext()).
 */
public interface AppComponent {

    /** The application context. */
    Context getContext();

    Context context();

    /** Builds every ViewModel with the app's {@link AppComponentAccessors}. */
    ViewModelProvider.Factory viewModelFactory();

    /** The same factory, under the name BaseActivity and EditProfileActivity use. */
    ViewModelProvider.Factory getBillingManager();

    /** The app's dependencies. */
    AppComponentAccessors environment();

    AppComponentAccessors getEnvironment();

    /**
     * The default methods below call componentGraph(), not this getter; both names should return
     * the same accessors so that the defaults agree with the other getters.
     */
    AppComponentAccessors getComponentGraph();

    AppComponentAccessors componentGraph();

    AppComponentAccessors session();

    AppComponentAccessors dependencies();

    AppComponentAccessors repositories();

    AppComponentAccessors repository();

    AppComponentAccessors services();

    AppComponentAccessors storage();

    AppComponentAccessors users();

    AppComponentAccessors provideEventComponent();

    AppComponentAccessors getDataComponent();

    AppComponentAccessors sessionService();

    AppComponentAccessors api();

    AppComponentAccessors getUserManager();

    AppComponentAccessors getConfiguration();

    /** The user's own settings (shared preferences). */
    SharedPrefType userSettings();

    /** The friends and contacts texts, worded for the current user (FriendsTextSource). */
    FriendsTextProvider getNotifier();

    FriendsTextProvider strings();

    FriendsTextProvider texts();

    FriendsTextProvider config();

    FriendsTextProvider appNotifier();

    FriendsTextProvider loggerService();

    /** The user API (RemoteRepository), as the workers use it. */
    UserRepository getRepository();

    /** The app's one Gson, as GsonProvider builds it. */
    Provider<Gson> getGsonProvider();

    /**
     * Returns the Gson instance itself, while getGsonProvider() returns a Provider that yields it
     * on get().
     */
    Gson gson();

    /** The event API (EventRepositoryImpl), as the map markers load an event by. */
    EventRepository sparkRepository();

    /** The current user's holder, as the location tracker reads it. */
    default app.messenger.EnvironmentConfig userSession() {
        // Resolved on every call, so it follows whatever componentGraph() returns at that moment.
        // AppComponentAccessors.userSession() returns its currentUser() slot.
        return componentGraph().userSession();
    }

    /** The local user store. */
    default repository.UserSource userStore() {
        // Goes through AppComponentAccessors.userStore(), which returns the userDataSource() slot.
        return componentGraph().userStore();
    }

    /** The preferences that keep the event filter (radius...). */
    default SharedPrefType filterSettings() {
        // AppComponentAccessors.filterSettings() returns sharedPref(), so the filter is kept in
        // the same preferences slot as the other preference aliases.
        return componentGraph().filterSettings();
    }
}
