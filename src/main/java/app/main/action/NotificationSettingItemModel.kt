package app.main.action

import app.state.reducer.Action2

/**
 * The value published on the main state's setting item signal (no sender in the app yet).
 */
class NotificationSettingItemModel(@JvmField val value: String) : Action2
