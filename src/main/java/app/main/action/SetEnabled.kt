package app.main.action

/**
 * The main store's SetEnabled action is the one of app.viewstate.
 */
typealias SetEnabled = app.viewstate.SetEnabled
