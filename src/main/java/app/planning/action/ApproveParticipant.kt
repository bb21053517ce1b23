package app.planning.action

import app.state.reducer.Action2
import com.sytazo.app.models.Event
import com.sytazo.app.models.dto.EventParticipantsDTO

/**
 * The host approved the join request [request] for [event].
 */
class ApproveParticipant(@JvmField val event: Event, @JvmField val request: EventParticipantsDTO) : Action2
