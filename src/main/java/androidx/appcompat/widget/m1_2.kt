/*
 * Runs on a worker thread's looper. Kind 23 reverse-geocodes one LatLng into at most one address,
 * logs only that address's locality, and then quits the looper so the thread can end. Any other
 * kind does nothing.
 */
package androidx.appcompat.widget

import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import com.sytazo.app.libs.utils.MapHelper
import logging.Logger

/**
 * A step posted on a worker looper; [kind] picks what it does with [value].
 * 23: looks up the address of the map position [value] (a LatLng) with MapHelper's geocoder and
 * logs its locality; the worker thread, started for this one lookup, then ends.
 */
class m1_2(private val value: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            23 -> {
                val latLng = value as LatLng
                try {
                    // Asks for at most one result; a null geocoder or an empty result list leaves
                    // address null, and the log then shows null.
                    @Suppress("DEPRECATION")
                    val address = MapHelper.geocoder?.getFromLocation(latLng.latitude, latLng.longitude, 1)?.firstOrNull()
                    Logger.log("geocoded ${latLng.latitude},${latLng.longitude}: ${address?.locality}")
                } catch (e: Exception) {
                    // No network or no geocoder service: the position stays unnamed.
                    Logger.log("geocoder failed: ${e.message}")
                } finally {
                    // This sits in finally so the looper quits after both success and failure;
                    // quitSafely still runs messages that were already due.
                    Looper.myLooper()?.quitSafely()
                }
            }
        }
    }
}
