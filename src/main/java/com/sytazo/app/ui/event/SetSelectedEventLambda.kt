/*
 * Sets the event on the current NestedData in place, and changes nothing when the LiveData has no
 * value.
 */
package com.sytazo.app.ui.event

import androidx.lifecycle.MutableLiveData
import app.event.participants.NestedData
import com.sytazo.app.models.Event

class SetSelectedEventLambda(private val event: Event) : (MutableLiveData<NestedData>) -> Unit {
    override fun invoke(data: MutableLiveData<NestedData>) {
        data.value?.event = event
    }
}
