package app.planning.action

import app.state.reducer.Action2
import com.sytazo.app.models.Event
import com.sytazo.app.models.User

/**
 * The host [user] canceled [event].
 */
class CancelEvent(@JvmField val event: Event, @JvmField val user: User? = null) : Action2
