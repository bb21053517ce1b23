/*
 * Action pairing an event id with an optional, possibly null name.
 */
package app.event.comment

import app.state.reducer.Action2

class EventIdRef(val eventId: String, val name: String?) : Action2
