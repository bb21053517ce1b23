package app.planning.action

import app.state.reducer.Action2
import com.sytazo.app.models.Event
import com.sytazo.app.models.User

/**
 * The user left an event.
 */
class LeaveEvent(@JvmField val event: Event, @JvmField val user: User) : Action2
