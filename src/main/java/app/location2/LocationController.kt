/*
 * Runs the app's location flow as a singleton. requestPermissions opens LocusActivity once per
 * pending request and registers the caller on the permission LiveData. startUpdates subscribes the
 * fused provider with a broadcast PendingIntent, so results arrive at LocationBroadcastReceiver
 * without a live callback object. stopUpdates unsubscribes that same PendingIntent. client and
 * pendingIntent are the only state, set together on success and cleared together on stop.
 */
package app.location2

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.sytazo.app.libs.locus.LocationBroadcastReceiver
import com.sytazo.app.libs.locus.LocusActivity
import logging.Logger

/**
 * Starts and stops the fused location updates; results reach LocationState.locationLiveData through
 * LocationBroadcastReceiver. Permissions are asked for by LocusActivity, whose answer comes back on
 * LocationState.permissionLiveData.
 */
object LocationController {
    @JvmStatic
    val configuration = LocationConfiguration()

    private var client: FusedLocationProviderClient? = null
    private var pendingIntent: PendingIntent? = null

    /**
     * Opens LocusActivity to ask for the location permissions; [listener] gets null once they are
     * granted, or the refusal. A request already in flight is joined rather than repeated.
     */
    @JvmStatic
    fun requestPermissions(context: Context, listener: (Throwable?) -> Unit, background: Boolean) {
        // The observer is registered before the in-flight check, so a caller who joins a request
        // already showing still hears the answer.
        LocationState.permissionLiveData.observeForever(LocationPermissionObserver(listener))
        // getAndSet makes the check and the flag a single atomic step, so two callers at nearly
        // the same time cannot both start LocusActivity.
        if (LocationState.pendingRequest.getAndSet(true)) return
        // NEW_TASK lets the activity start from a context that is not an activity, such as the
        // application.
        val intent = Intent(context, LocusActivity::class.java)
            .putExtra(LocusActivity.EXTRA_BACKGROUND, background || configuration.backgroundUpdates)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Asks the fused provider for updates with the configured request. Without the permission
     * the error is published as a location result.
     */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun startUpdates(context: Context, unused: Any?) {
        // The application context keeps the PendingIntent and client from holding on to a screen.
        // The given context is used only when there is no application context.
        val appContext = context.applicationContext ?: context
        val intent = Intent(appContext, LocationBroadcastReceiver::class.java)
            .setAction(LocationBroadcastReceiver.ACTION_PROCESS_UPDATES)
        // From Android 12 a PendingIntent must declare its mutability. Here it is mutable so the
        // provider can add the location results to the broadcast intent.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // A fixed request code of 0 with FLAG_UPDATE_CURRENT means repeated calls get the same
        // PendingIntent, so a second start replaces the earlier request instead of adding another.
        val updates = PendingIntent.getBroadcast(appContext, 0, intent, flags)
        val fused = LocationServices.getFusedLocationProviderClient(appContext)
        try {
            fused.requestLocationUpdates(configuration.request, updates)
            client = fused
            pendingIntent = updates
        } catch (e: SecurityException) {
            // requestLocationUpdates throws SecurityException when the permission is missing. In
            // that case client and pendingIntent keep their previous values.
            Logger.error(e)
            LocationState.locationLiveData.postValue(LocationResult2(error = e))
        }
    }

    /**
     * Stops the updates started last; does nothing when none are running.
     */
    @JvmStatic
    fun stopUpdates() {
        val updates = pendingIntent ?: return
        // The saved PendingIntent is the one that was registered, which lets removeLocationUpdates
        // find the request.
        client?.removeLocationUpdates(updates)
        client = null
        pendingIntent = null
    }
}
