package app.planning.action

import app.state.reducer.Action2
import com.sytazo.app.models.Event

/**
 * A join request of [userId] for [event] is over (withdrawn or answered); the request is dropped
 * from the event and the event from the user's requested events.
 */
class FollowEventMessage(@JvmField val userId: String, @JvmField val event: Event) : Action2
