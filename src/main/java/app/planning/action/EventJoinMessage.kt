package app.planning.action

import app.state.reducer.Action2
import com.sytazo.app.models.Event
import com.sytazo.app.models.User

/**
 * A user joined an event.
 */
class EventJoinMessage(@JvmField val event: Event, @JvmField val user: User) : Action2
