package actions

/**
 * The store action MockLocationAction (written as app.main.action.MockLocationAction).
 */
typealias MockLocationAction = app.main.action.MockLocationAction
