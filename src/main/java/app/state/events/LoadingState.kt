package app.state.events

import app.state.reducer.Action2

/**
 * Whether the planning is still loading; sent false once the planning arrived.
 */
class LoadingState(@JvmField val loading: Boolean) : Action2
