/*
 * Replaces the UIState's typed notifications with the set given at construction.
 */
package com.sytazo.app.ui.notificationcenter

import androidx.lifecycle.MutableLiveData

import com.sytazo.app.models.notifications.TypedNotification
import app.notifications.UIState

class SetNotificationsAction(private val notifications: Set<TypedNotification>) :
    Function1<MutableLiveData<UIState>, Unit> {
    override fun invoke(data: MutableLiveData<UIState>) {
        // Changes the held object in place without setting a new value, and does nothing while the
        // LiveData holds null.
        data.value?.typedNotifications = notifications
    }

}
