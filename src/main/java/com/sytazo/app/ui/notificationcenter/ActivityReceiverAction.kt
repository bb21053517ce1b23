/*
 * Invoking this action calls emptyFun on the held NotificationCenterActivity.
 */
package com.sytazo.app.ui.notificationcenter

class ActivityReceiverAction(private val activity: NotificationCenterActivity) : Function0<Unit> {
    override operator fun invoke() {
        activity.emptyFun()
    }
}
