package com.sytazo.app.ui.notificationcenter

import android.app.Activity
import android.net.Uri
import app.gradient.openInCustomTab
import app.messenger.EnvironmentConfig
import com.sytazo.app.models.User
import com.sytazo.app.ui.base.BaseViewModel

/* The names the notification center's screens use for members that the app has under other names. */

/** A notification's link, opened in a custom tab of [activity]. */
fun openInCustomTab(activity: Activity, uri: Uri) = activity.openInCustomTab(uri)

/** The signed-in user of the session, as the notification rows read it. */
fun EnvironmentConfig.getCurrentUser(): User? = currentUser

/** A failed load goes to the screen's error message, as every view model reports its errors. */
fun BaseViewModel.checkError(error: Throwable) = handleError(error)

/** The activity's no-op callback (a dismissed tooltip needs nothing more). */
fun NotificationCenterActivity.emptyFun() {}
