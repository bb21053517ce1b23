package app.planning.action

import app.state.reducer.Action2
import com.sytazo.app.models.User

/**
 * The event [eventId] has a new host [host].
 */
class UpdateHost(@JvmField val eventId: String, @JvmField val host: User) : Action2
