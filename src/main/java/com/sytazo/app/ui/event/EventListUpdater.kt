/*
 * Replaces the events list on the LiveData's current value in place; a null value is left
 * untouched.
 */
package com.sytazo.app.ui.event

import androidx.lifecycle.MutableLiveData
import com.sytazo.app.models.Event

class EventListUpdater(private val events: List<Event>) : (MutableLiveData<EventListViewModel.NestedData>) -> Unit {
    override fun invoke(p1: (MutableLiveData<EventListViewModel.NestedData>)): Unit {
        p1.getValue()?.events= events
    }
}
