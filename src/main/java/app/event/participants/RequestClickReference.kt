/*
 * Wraps a ParticipantActions receiver as a two-argument function, forwarding the flag and
 * participant DTO to onRequestClick unchanged.
 */
package app.event.participants

import com.sytazo.app.models.dto.EventParticipantsDTO

class RequestClickReference(
    private val receiver: EventParticipantModel.ParticipantActions,
) : Function2<Boolean, EventParticipantsDTO, Unit> {
    override fun invoke(p1: Boolean, p2: EventParticipantsDTO) =
        receiver.onRequestClick(p1, p2)
}
