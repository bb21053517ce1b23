/*
 * A click handler for the drawer's notification entry; it launches another activity from the map
 * screen and ignores the clicked view.
 */
package com.sytazo.app

import android.content.Intent
import android.view.View
import com.sytazo.app.ui.notificationcenter.NotificationCenterActivity

/** Opens the notification center. */
internal class DrawerNotificationClick(
    private val activity: MainActivity,
) : (View) -> Unit {
    override fun invoke(v: View) {
        val activity = this.activity
        // Each call starts a new NotificationCenterActivity through an explicit intent.
        activity.startActivity(Intent(activity, NotificationCenterActivity::class.java))
    }
}
