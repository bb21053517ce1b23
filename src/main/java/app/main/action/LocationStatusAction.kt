package app.main.action

import app.state.reducer.Action2

/**
 * The outcome of a location request: [failed] is true when no location could be had.
 */
class LocationStatusAction(@JvmField val failed: Boolean) : Action2
