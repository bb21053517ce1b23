package app.main.action

/**
 * The main store's SetTitle action is the one of app.viewstate.
 */
typealias SetTitle = app.viewstate.SetTitle
