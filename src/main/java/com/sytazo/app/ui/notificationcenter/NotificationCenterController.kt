/*
 * Defines the notification center controller: adapter delegate callbacks plus create, dismiss,
 * refresh and paging calls.
 */
package com.sytazo.app.ui.notificationcenter

interface NotificationCenterController : NotificationCenterAdapter.Delegate {


    fun onCreate()
    fun onDissmmiss()

    fun refresh()
    fun nextPage()

}
