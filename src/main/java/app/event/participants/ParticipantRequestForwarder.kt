/*
 * Adapts a two-argument callback to ParticipantActions, passing the approved flag and the
 * participant entry straight through.
 */
package app.event.participants

import com.sytazo.app.models.dto.EventParticipantsDTO

class ParticipantRequestForwarder(

        private val actions: ParticipantActions
) : (Boolean, EventParticipantsDTO) -> Unit {

    override fun invoke(approved: Boolean, eventParticipantsDTO: EventParticipantsDTO) {
        actions.onRequestClick(approved, eventParticipantsDTO)
    }
}
