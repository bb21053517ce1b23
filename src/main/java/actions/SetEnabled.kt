package actions

/** asks for the user's location (the store's SetEnabled) */
typealias SetEnabled = app.viewstate.SetEnabled
