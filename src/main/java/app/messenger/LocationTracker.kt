/*
 * Turns device location fixes into a reverse-geocoded location saved on the signed-in user, and
 * passes user changes on to filter settings, the event bus and the repository. requestLocation
 * prepares the shared location configuration. It then requests permissions, runs a settings check
 * or starts updates, and registers one live-data observer. Real fixes come back through
 * LocationUpdateHandler into locationSubject, and the pipeline set up in init consumes them.
 */
package app.messenger

import actions.UserChangedAction
import android.content.Context
import android.location.Location
import android.os.Looper
import app.location2.LocationController
import app.location2.LocationState
import app.location2.PermissionListener
import app.location2.SettingsCheck
import app.location2.SettingsFailureListener
import app.location2.SettingsSuccess
import app.location2.SuccessListenerAdapter
import app.location2.UpdatesStarter
import app.repository.UserRepository
import app.state.reducer.ActionReducer
import application.ComponentOwner
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.sytazo.app.models.User
import common.ContextHolder
import globals.AppGlobals
import holder.ValueHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import logging.Logger
import app.notify.PermissionUtils
import reactivelocation.ObservableFactory
import reactivelocation.ProviderConfiguration
import reactivelocation.ReverseGeocodeSource
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class LocationTracker(
    val context: Context,
    val eventBus: ActionReducer,
    val userRepository: UserRepository
) {

    /**
     * Only the subscription made in init receives these users, and it lets at most one through per
     * second.
     */
    val userPublisherSubject = PublishSubject.create<User>()
    val locationSubject = PublishSubject.create<Location>()

    /**
     * The geocoding pipeline casts its payload to ContextHolder and its extra to
     * ObservableFactory; any other types throw ClassCastException there.
     */
    val locationClient = ValueHolder(context, ProviderConfiguration(ProviderConfiguration.Builder()))

    /**
     * Wraps a handler bound to this tracker; that handler stops location updates after each result
     * it receives.
     */
    private val locationObserver = LiveDataObserverWrapper(LocationUpdateHandler(this))

    init {
        val computation: Scheduler = Schedulers.io()
        // Each fix becomes one geocoding Single, and several may run at once and finish in any
        // order. An error from any of them ends the whole stream, which LocationErrorLogger then
        // logs.
        locationSubject.subscribeOn(computation).flatMapSingle { location ->
            Logger.log("locatgetLocationProviderObservable")
            // Geocoding always uses Locale.US, whatever the device locale.
            val locale = Locale.US
            val latitude = location.latitude
            val longitude = location.longitude
            val providerContext = (locationClient.payload as ContextHolder).context as Context
            val factory = locationClient.extra as ObservableFactory
            val geocodeSource = ReverseGeocodeSource(providerContext, locale, latitude, longitude)
            // singleOrError needs exactly one emission from the geocode source after retries, and
            // none or several become an error. The result is pinned to the fix's coordinates and
            // converted to the app's Location model, and observeOn makes the next step run on the
            // main thread.
            Observable.create(geocodeSource)
                .compose(ObservableFactory.RetryTransformer(factory.configuration.retryOnSuspension))
                .singleOrError()
                .map(AddressFromLocationMapper(location))
                .map(AddressConverter.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }.doOnNext {
            Logger.log("setLocationToUser time + " + Date())
            // Locations that arrive while no user is signed in are skipped.
            val user = (AppGlobals.application as ComponentOwner).component
                .userSession().currentUser ?: return@doOnNext
            // The store update runs on its own subscription, so a failed save is only logged and
            // later fixes still go through.
            user.location = it
            (AppGlobals.application as ComponentOwner).component
                .userStore().update(user)
                .subscribeOn(Schedulers.io())
                .doOnComplete(UserUpdateAction(1, this, user))
                .subscribe({ }, TriggerErrorLogger)
        }.subscribe(NoOpLocationConsumer, LocationErrorLogger)
        // throttleFirst passes the first user of each one-second window and drops the rest: users
        // at 0, 300 and 1200 ms give two syncs, for the 0 and 1200 ms users.
        userPublisherSubject.subscribeOn(computation).throttleFirst(1, TimeUnit.SECONDS)
            .flatMapCompletable { user ->
                (AppGlobals.application as ComponentOwner).component
                    .filterSettings().setRadiusToFilter(user.radius)
                // Runs after the filter radius is set. The sync completable below is what
                // flatMapCompletable waits on, and a sync error ends this subscription.
                eventBus.dispatch(UserChangedAction(user))
                userRepository.syncUser(user)
            }.subscribe(CompletionAction(0), TriggerErrorLogger)
    }

    fun requestLocation() {
        Logger.log("location triggerRequest + ${Date()}")
        val configuration = LocationController.configuration
        // Each call puts a new request into the shared LocationController configuration, and the
        // settings check below reads it.
        configureLocation(configuration)

        // The observeForever call at the end must run on the main thread, so a call from any other
        // thread fails here with IllegalStateException.
        check(Looper.getMainLooper() == Looper.myLooper()) {
            "Cannot invoke startLocationUpdates on a background thread"
        }
        val applicationContext = context.applicationContext
        val permissionListener = PermissionListener(UpdatesStarter(applicationContext, null))
        val permissions = if (configuration.backgroundUpdates) {
            PermissionUtils.foregroundPermissions() + PermissionUtils.backgroundPermissions()
        } else {
            PermissionUtils.foregroundPermissions()
        }

        // If any permission is missing, permissions are requested. Otherwise updates start after a
        // settings check when checkSettings is set, or start at once.
        if (!permissions.all { PermissionUtils.isGranted(applicationContext, it) }) {
            LocationController.requestPermissions(applicationContext, permissionListener, false)
        } else if (configuration.checkSettings) {
            val settingsCheck = SettingsCheck(applicationContext, null, permissionListener)
            val builder = LocationSettingsRequest.Builder()
            builder.addLocationRequest(configuration.request)
            builder.setAlwaysShow(true)
            val settingsClient = LocationServices.getSettingsClient(applicationContext)
            val task = settingsClient.checkLocationSettings(builder.build())
            task.addOnSuccessListener(SuccessListenerAdapter(0, SettingsSuccess(settingsCheck)))
                .addOnFailureListener(SettingsFailureListener(settingsCheck))
        } else {
            LocationController.startUpdates(applicationContext, null)
        }
        // The same observer is used on every call, so repeated calls do not add another one.
        LocationState.locationLiveData.observeForever(locationObserver)
    }

}
