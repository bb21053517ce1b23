/*
 * Builds the permission lists the app requests and checks whether one is granted. Fine and coarse
 * location share one lazily built array that several accessors return. Background location and
 * notification permission are offered only from the API levels that define them. A check compares
 * ContextCompat.checkSelfPermission with PERMISSION_GRANTED.
 */
package app.notify

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

object PermissionUtils {
    private val locationPermissionArray by lazy {
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /**
     * Below Q (API 29) the result is empty, so a request built from it asks for nothing.
     */
    fun backgroundLocationPermission(): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else {
            emptyArray()
        }
    }

    @get:RequiresApi(Build.VERSION_CODES.TIRAMISU)
    val notificationPermissions by lazy {
        arrayOf(
            Manifest.permission.POST_NOTIFICATIONS
        )
    }


    /**
     * Returns the same array instance as foregroundPermissions and locationPermissions, so writing
     * into it changes all three.
     */
    fun getLocationPermissions(): Array<String> = locationPermissionArray

    /** Fine and coarse location, asked together. */
    fun foregroundPermissions(): Array<String> = locationPermissionArray

    fun backgroundPermissions(): Array<String> = backgroundLocationPermission()

    fun locationPermissions(): Array<String> = locationPermissionArray

    /**
     * What the map asks for at start: location, and the notifications from Tiramisu on.
     */
    val requiredPermissions: Array<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Plus on an array builds a new one, so the shared location array stays two entries
            // long.
            locationPermissionArray + Manifest.permission.POST_NOTIFICATIONS
        } else {
            locationPermissionArray
        }

    /**
     * The body calls the Context extension below, not this method, because their parameter lists
     * differ.
     */
    @JvmName("hasPermissionOf")
    fun hasPermission(context: Context, permission: String): Boolean = context.hasPermission(permission)

    fun isGranted(context: Context, permission: String): Boolean = context.hasPermission(permission)

    inline fun Context.hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }
}
