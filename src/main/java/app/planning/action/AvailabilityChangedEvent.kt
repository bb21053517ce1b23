package app.planning.action

import app.state.reducer.Action2

/**
 * Whether the store's data can be reached (network available).
 */
class AvailabilityChangedEvent(@JvmField val available: Boolean) : Action2
