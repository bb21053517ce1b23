/*
 * Writes the captured event into the LiveData's EventCommentsState in place, without setting a new
 * value; a null value is skipped.
 */
package com.sytazo.app.ui.event

import androidx.lifecycle.MutableLiveData
import com.sytazo.app.models.Event
import state.EventCommentsState

class SetEventLambda2(val event: Event): (MutableLiveData<*>) -> Unit {
    override fun invoke(data: MutableLiveData<*>) {
       (data.value as EventCommentsState?)?.apply {
            // The qualified this is needed because a bare event here would refer to the state's
            // own field.
            this.event = this@SetEventLambda2.event
        }
    }
}
