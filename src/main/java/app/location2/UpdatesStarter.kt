/*
 * Function object that holds off LocationController.startUpdates, with the captured context and
 * extra, until PermissionListener calls it.
 */
package app.location2

import android.content.Context

/**
 * Starts the location updates when run (after the permission is granted or the settings are
 * fine).
 */
class UpdatesStarter(private val context: Context, private val extra: Any?) : () -> Unit {
    override fun invoke() {
        LocationController.startUpdates(context, extra)
    }
}
