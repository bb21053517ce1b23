/*
 * copy rebuilds UIState with either field replaced, and read maps onto isRead.
 */
package com.sytazo.app.ui.notificationcenter

import app.notifications.UIState
import com.sytazo.app.models.notifications.TypedNotification

/*
 * The notification centre's names for its state: the list as data and the loading flag as
 * loading (UIState's typedNotification and isLoading), and a notification's read mark.
 */

fun UIState.copy(
    data: MutableSet<TypedNotification> = typedNotification,
    loading: Boolean = isLoading
): UIState = UIState(data, loading)

/**
 * Both the getter and the setter use isRead, so marking a notification read changes that same
 * object.
 */
var TypedNotification.read: Boolean
    get() = isRead
    set(value) {
        isRead = value
    }
