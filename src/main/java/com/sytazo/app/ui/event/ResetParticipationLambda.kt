/*
 * Singleton that sets the participating, participation_requested and interested entries of
 * loadingFacet to false, and does nothing without a LiveData value.
 */
package com.sytazo.app.ui.event

import androidx.lifecycle.MutableLiveData
import app.event.participants.NestedData

object ResetParticipationLambda : (MutableLiveData<NestedData>) -> Unit {

    override fun invoke(data: MutableLiveData<NestedData>) {
        data.value?.loadingFacet?.put("participating", false)
        data.value?.loadingFacet?.put("participation_requested", false)
        data.value?.loadingFacet?.put("interested", false)
    }
}
