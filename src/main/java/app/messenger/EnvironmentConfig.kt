package app.messenger

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.di.AppComponent
import app.listeners2.ProfileTaskHandler
import logging.Logger
import app.state.reducer.ActionReducer
import app.util.ViewUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.sytazo.app.models.Permissions
import com.sytazo.app.models.User
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.schedulers.Schedulers
import repository.PermissionSource
import repository.UserSource

/**
 * Subscribes to user and permission updates on construction, and again on every true refresh
 * event.
 */
class EnvironmentConfig(userRepository: UserSource, permissionsRepository: PermissionSource, context: Context, reducer: ActionReducer) {
    fun fetchPushToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(ProfileTaskHandler(this, 2))
    }

    /**
     * Subscribes to the user and permission updates again (after a sign-in).
     */
    fun refresh() {
        sessionSignals.refreshEvents.onNext(true)
    }

    /**
     * Tells the realtime listeners the session changed, so they register again for the current
     * user.
     */
    fun update() {
        sessionSignals.events.emit(true)
    }

    /** Loads the signed-in user from the server again (after the profile was saved). */
    fun reload() {
        (ViewUtils.apply as AppComponent).componentGraph.userService.fetchCurrentUser().subscribeOn(Schedulers.io()).subscribe(Consumer { _: User -> }, Consumer { e: Throwable -> Logger.logError(e) })
    }

    fun loadCurrentUser(): User? {
        // The fetch runs in the background and does not block, so a first call can still return
        // null.
        if (this.currentUser == null) {
            // Results and errors of this load are ignored here.
            (ViewUtils.apply as AppComponent).componentGraph.userService.fetchCurrentUser().subscribeOn(Schedulers.io()).subscribe(Consumer { _: User -> }, Consumer { _: Throwable -> })
        }
        return this.currentUser
    }

    fun subscribeToUpdates() {
        this.userRepository.observeUser().subscribeOn(Schedulers.computation()).subscribe(Consumer { user: User ->
            Logger.log("currentUser updated")
            // The field is set before the post, so it is already current when observers run.
            this.currentUser = user
            // postValue may be called from any thread and delivers the value on the main thread.
            this.userLiveData.postValue(user)
        }, Consumer { e: Throwable -> Logger.logError(e) })
        this.permissionsRepository.observePermissions().subscribeOn(Schedulers.computation()).distinctUntilChanged().subscribe(Consumer { permissions: Permissions ->
            Logger.log("permissions updated")
            this.permissions = permissions
            this.permissionsLiveData.postValue(permissions)
        }, Consumer { e: Throwable -> Logger.logError(e) })
    }

    val context: Context = context
    private val sessionSignals = reducer.store
    var currentUser: User?
        get() = user
        set(value) { user = value }
    /** The signed-in user, under the name the screens read it by (a field: SplashViewModel reads it so). */
    @JvmField
    var user: User? = null

    /** The same, for the Java callers that read it through a getter. */
    fun getUser(): User? = user

    /** Whether the signed-in user has Premium (false while no user is known). */
    fun isPremium(): Boolean = currentUser?.isPremium() == true
    var permissions: Permissions? = null
    val permissionsLiveData: MutableLiveData<Permissions> = MutableLiveData()
    val permissionsRepository: PermissionSource = permissionsRepository
    val userLiveData: MutableLiveData<User> = MutableLiveData()
    val userRepository: UserSource = userRepository

    init {
        // Subscriptions start in the constructor, before any refresh event can arrive.
        subscribeToUpdates()
        val count = reducer.store.refreshEvents.hide()
        // Only true signals trigger a reload of the user and the permissions.
        ObservableFilter(count, Predicate<Boolean> { it }).subscribeOn(Schedulers.computation()).subscribe(Consumer { _: Boolean ->
            Logger.log("refresh")
            // Each refresh subscribes again, adding to the subscriptions made earlier.
            subscribeToUpdates()
        }, Consumer { e: Throwable -> Logger.logError(e) })
    }
}
