package app.main.action

import app.state.reducer.Action2

/**
 * The value published on the main state's sections signal (no sender in the app yet).
 */
class NotificationSectionModel(@JvmField val value: Boolean) : Action2
