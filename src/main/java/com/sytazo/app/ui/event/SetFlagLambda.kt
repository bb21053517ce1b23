/*
 * Sets the UI state's loading flag to the captured boolean, and does nothing when the LiveData
 * holds no state.
 */
package com.sytazo.app.ui.event

import androidx.lifecycle.MutableLiveData
import app.event.participants.UIState as EventsUiState

class SetFlagLambda(private val flag: Boolean): (MutableLiveData<EventsUiState>) -> Unit {
    override fun invoke(data: MutableLiveData<EventsUiState>) {
        data.value?.loading = flag
    }
}
