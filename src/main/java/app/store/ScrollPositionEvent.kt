package app.store

import app.state.reducer.Action2

/**
 * The first fully visible card of the friends' (or carousel) event list, kept in the store so the
 * list scrolls back to it when it is bound again.
 */
class ScrollPositionEvent(@JvmField val position: Int) : Action2
