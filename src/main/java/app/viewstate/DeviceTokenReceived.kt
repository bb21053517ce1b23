package app.viewstate

import app.state.reducer.Action2

/**
 * The device's new push (FCM) token, posted on the event bus once it is stored.
 */
class DeviceTokenReceived(val token: String) : Action2
