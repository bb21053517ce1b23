/*
 * Runs permissions first and settings second. onCreate and onRequestPermissionsResult reach
 * checkSettings only when every requested permission is granted. checkSettings either goes
 * straight to startLocationUpdates or asks the settings client. onActivityResult handles the
 * answer from the resolution dialog. startLocationUpdates and notifyFailure each post one string
 * and finish the screen.
 */
package com.sytazo.app.libs.locus

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.location2.LocationController
import app.location2.LocationErrorHandler
import app.location2.LocationSettingsCallback
import app.location2.LocationState
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

/**
 * A screen without content that asks for the location permissions, then checks the device's
 * location settings (offering to fix them), and answers on LocationState.permissionLiveData:
 * "granted", or the reason of the failure.
 */
class LocusActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_BACKGROUND = "com.sytazo.app.libs.locus.extra.BACKGROUND"
        private const val REQUEST_PERMISSIONS = 777
        private const val REQUEST_RESOLUTION = 545
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated screen does not ask again; the answer to the request already on screen still
        // arrives through onRequestPermissionsResult.
        if (savedInstanceState != null) return
        val permissions = requestedPermissions()
        if (permissions.all { granted(it) }) {
            checkSettings()
        } else {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS)
        }
    }

    /**
     * Example with EXTRA_BACKGROUND on Android 11 or later: the first call, with foreground
     * missing, gives the two foreground permissions; once they are granted, the next call gives
     * background location alone. On Android 10 all three are asked together; below 10 the extra
     * has no effect.
     */
    private fun requestedPermissions(): Array<String> {
        val foreground = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val background = intent.getBooleanExtra(EXTRA_BACKGROUND, false)
        return if (background && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && foreground.all { granted(it) }) {
            arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else if (background && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            foreground + Manifest.permission.ACCESS_BACKGROUND_LOCATION
        } else {
            foreground
        }
    }

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_PERMISSIONS) return
        // An empty result array, as when the request is interrupted, counts as a denial, like any
        // refused permission.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            // Evaluated again because the set changes after a grant: on Android 11 or later the
            // foreground step is followed by a second request for background location alone.
            val next = requestedPermissions()
            if (next.all { granted(it) }) {
                checkSettings()
            } else {
                ActivityCompat.requestPermissions(this, next, REQUEST_PERMISSIONS)
            }
        } else {
            notifyFailure("denied")
        }
    }

    /**
     * Skipped when the configuration does not ask for it; a failure goes to LocationErrorHandler,
     * which may offer the resolution dialog.
     */
    private fun checkSettings() {
        val configuration = LocationController.configuration
        // With settings checks turned off, success is reported at once without consulting the
        // device settings.
        if (!configuration.checkSettings) {
            startLocationUpdates()
            return
        }
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(configuration.request)
            .setAlwaysShow(true)
            .build()
        LocationServices.getSettingsClient(this).checkLocationSettings(request)
            .addOnSuccessListener { LocationSettingsCallback(this)(it) }
            .addOnFailureListener { LocationErrorHandler(this)(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the resolution request is handled here: RESULT_OK starts updates, and any other
        // result, such as cancelling, reports resolution_denied.
        if (requestCode == REQUEST_RESOLUTION) {
            if (resultCode == Activity.RESULT_OK) startLocationUpdates() else notifyFailure("resolution_denied")
        }
    }

    /**
     * Permissions and settings are fine: the waiting listener starts the updates.
     */
    fun startLocationUpdates() {
        // postValue can be called from any thread; the observer gets the value on the main thread,
        // after this screen has begun finishing.
        LocationState.permissionLiveData.postValue("granted")
        finish()
    }

    fun notifyFailure(reason: String) {
        LocationState.permissionLiveData.postValue(reason)
        finish()
    }
}
