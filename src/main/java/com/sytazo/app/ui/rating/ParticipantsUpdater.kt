/*
 * A function object that replaces the held NestedData's participant list and the rating list built
 * from those participants, and does nothing when the LiveData holds no value.
 */
package com.sytazo.app.ui.rating

import androidx.lifecycle.MutableLiveData
import com.sytazo.app.models.User
import com.sytazo.app.models.rating.listFromParticipants

class ParticipantsUpdater(val participants: List<User>) : (MutableLiveData<RatingViewModel.NestedData>) -> Unit {

    override fun invoke(data: MutableLiveData<RatingViewModel.NestedData>) {

        // toList makes new lists, so later changes to the caller's list do not reach the stored
        // data.
        data.value?.participantRatings = participants.toList().listFromParticipants()
        data.value?.participants = participants.toList()
    }
}
