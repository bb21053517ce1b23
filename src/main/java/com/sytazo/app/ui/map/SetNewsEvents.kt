/*
 * Writes the given events into the current map state unchanged and selects the news tab; a null
 * state value means neither field is set.
 */
package com.sytazo.app.ui.map

import androidx.lifecycle.MutableLiveData
import com.sytazo.app.R
import com.sytazo.app.models.Event
import com.sytazo.app.ui.map.MapViewModel.ViewMapState

internal class SetNewsEvents(private val events: List<Event>) :
    (MutableLiveData<ViewMapState>) -> Unit {
    override fun invoke(data: MutableLiveData<ViewMapState>) {
        data.value?.events = events
        data.value?.selectedTab = R.id.chipNews
    }
}
