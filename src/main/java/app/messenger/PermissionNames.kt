package app.messenger

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.notify.PermissionUtils

/**
 * The location permissions asked for in the foreground (fine and coarse).
 */
fun PermissionUtils.foregroundPermissions(): Array<String> = getLocationPermissions()

/**
 * The background location permission, where the platform has one (empty before Android 10).
 */
fun PermissionUtils.backgroundPermissions(): Array<String> = backgroundLocationPermission()

/**
 * True when [permission] is granted to [context].
 */
fun PermissionUtils.isGranted(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
