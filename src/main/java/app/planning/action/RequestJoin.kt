package app.planning.action

import app.state.reducer.Action2
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import com.sytazo.app.models.dto.EventParticipantsDTO

/**
 * The user asked to join an event that needs the host's approval; [participants] is the server's
 * answer for the request.
 */
class RequestJoin(@JvmField val event: Event, @JvmField val user: User, @JvmField val participants: EventParticipantsDTO? = null) : Action2
