package com.sytazo.app.libs.locus

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.LocationResult
import app.location2.LocationResult2
import app.location2.LocationState
import java.util.Objects

/**
 * Receives location update broadcasts that carry ACTION_PROCESS_UPDATES. It takes the
 * LocationResult out of the intent and, when that result holds at least one location, posts its
 * last location wrapped in LocationResult2 to the shared LocationState live data. Intents that are
 * null, carry another action or have no result are dropped.
 */
class LocationBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) {
            return
        }

        if (intent.action == ACTION_PROCESS_UPDATES) {
            if (LocationResult.hasResult(intent)) {
                val locationResult: LocationResult? = LocationResult.extractResult(intent)
                if (!locationResult?.locations.isNullOrEmpty()) {
                    Objects.toString(locationResult?.lastLocation)
                    // postValue hands the value to the main thread, so when several posts arrive
                    // before that runs, observers receive only the last.
                    LocationState.locationLiveData.postValue(locationResult?.lastLocation?.let { LocationResult2(it) })
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * Only intents whose action equals this exact string are processed.
         */
        const val ACTION_PROCESS_UPDATES =
            "com.sytazo.app.libs.locus.LocationBroadcastReceiver.action.PROCESS_UPDATES"

    }
}
