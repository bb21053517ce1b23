package actions

/**
 * The store action SetEnabled (written as app.viewstate.SetEnabled).
 */
typealias SetEnabled = app.viewstate.SetEnabled
