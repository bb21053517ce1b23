/*
 * Builds the Epoxy list from the latest UIState: a disabled banner when notification permission is
 * missing on API 33 and up, an empty-state row, and one row per notification of a supported type.
 * setData stores the state and requests a rebuild, so it must run before any build, because the
 * field is lateinit.
 */
package com.sytazo.app.ui.notificationcenter

import android.app.Activity
import android.os.Build
import com.airbnb.epoxy.EpoxyController
import app.notifications.NotificationEmptyViewHolder
import app.notifications.UIState
import app.notify.PermissionUtils
import types.NotificationTypes
import com.sytazo.app.ui.notificationcenter.NotificationDisableViewHolder as DisableViewHolder

class NotificationCenterAdapter(private val activity: Activity, private val delegate: Delegate) : EpoxyController() {

    private lateinit var notifications: UIState

    override fun buildModels() {
        if (Build.VERSION.SDK_INT >= 33 && !PermissionUtils.hasPermission(activity, "android.permission.POST_NOTIFICATIONS")) {
            DisableViewHolder(delegate).id("notification disable").addTo(this)
        }
        // The empty row appears only when the list is empty and loading has finished, so it never
        // flashes during the first load.
        NotificationEmptyViewHolder().id("empty").addIf(notifications.typedNotifications.isEmpty() && !notifications.isLoading, this)
        notifications.typedNotifications.forEach { notification ->
            NotificationViewHolder(notification, delegate).id(notification.id).addIf(NotificationTypes.supportedTypes.contains(notification.type), this)
        }
    }

    fun setData(notifications: UIState) {
        this.notifications = notifications
        requestModelBuild()
    }

    interface Delegate : NotificationViewHolder.OnNotificationClickListener, DisableViewHolder.EnableDelegate
}
