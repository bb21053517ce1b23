/*
 * Marks the current UIState as not loading, changing the held object in place.
 */
package com.sytazo.app.ui.notificationcenter

import androidx.lifecycle.MutableLiveData

import app.notifications.UIState

object ClearFlagAction : Function1<MutableLiveData<UIState>, Unit> {
    override fun invoke(data: MutableLiveData<UIState>) {
        // A null value makes this a no-op, and no new value is set, so observers get no update
        // from this call.
        data.value?.isLoading = false
    }
}
