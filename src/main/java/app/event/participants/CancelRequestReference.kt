/*
 * Wraps a participant model's listener as a one-argument function, so that a cancel-request DTO
 * passed in goes unchanged to onCancelRequest.
 */
package app.event.participants

import com.sytazo.app.models.dto.EventParticipantsDTO

class CancelRequestReference(val listener: EventParticipantModel.ParticipantActions) :
    Function1<EventParticipantsDTO, Unit> {
    override fun invoke(request: EventParticipantsDTO) {
        listener.onCancelRequest(request)
    }
}
