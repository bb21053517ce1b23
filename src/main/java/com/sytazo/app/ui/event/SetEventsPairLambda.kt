/*
 * Stores the boolean-and-events pair as todayEvent on the current UI state in place, and leaves a
 * null state untouched.
 */
package com.sytazo.app.ui.event

import androidx.lifecycle.MutableLiveData
import com.sytazo.app.models.Event
import app.event.participants.UIState as EventsUiState

class SetEventsPairLambda(private val eventsPair: Pair<Boolean, List<Event>>): (MutableLiveData<EventsUiState>) -> Unit {
    override fun invoke(data: MutableLiveData<EventsUiState>) {
        data.value?.todayEvent = eventsPair
    }
}
