/*
 * Takes the participants loaded for one facet and applies them to the view model's nested data
 * through LiveDataUtils.applyAndRepost with SetParticipantsLambda, which also clears that facet's
 * loading flag.
 */
package com.sytazo.app.ui.event

import app.gradient.LiveDataUtils
import com.sytazo.app.models.dto.EventParticipantsDTO
import io.reactivex.rxjava3.functions.Consumer

class ParticipantsConsumer(
        private val viewModel: ParticipantListViewModel.ViewModel,
        private val facet: String)
    : Consumer<List<EventParticipantsDTO>> {

    override fun accept(participants: List<EventParticipantsDTO>) {
        LiveDataUtils.applyAndRepost(viewModel.mNestedData, SetParticipantsLambda(facet, participants))
    }
}
