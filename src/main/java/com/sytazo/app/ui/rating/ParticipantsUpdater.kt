package com.sytazo.app.ui.rating

import androidx.lifecycle.j0_2
import com.sytazo.app.models.User
import com.sytazo.app.models.rating.listFromParticipants

class ParticipantsUpdater(val participants: List<User>) : (j0_2<RatingViewModel.NestedData>) -> Unit {

    override fun invoke(data: j0_2<RatingViewModel.NestedData>) {

        // Both lists come from copies of the given participants; nothing happens when there is no
        // value.
        data.value?.participantRatings = participants.toList().listFromParticipants()
        data.value?.participants = participants.toList()
    }
}
