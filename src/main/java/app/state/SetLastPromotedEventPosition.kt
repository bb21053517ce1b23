package app.state

import app.state.reducer.Action2

/**
 * The position of the first fully visible promoted event, kept so the list scrolls back to it.
 */
class SetLastPromotedEventPosition(@JvmField val position: Int) : Action2
