package app.viewstate

import app.state.reducer.Action2

/**
 * Sets the title the store holds (onboarding: the interest picked to start with).
 */
class SetTitle(val value: String) : Action2
