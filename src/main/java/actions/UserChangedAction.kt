package actions

/**
 * The store action UserChangedAction (written as app.main.action.UserChangedAction).
 */
typealias UserChangedAction = app.main.action.UserChangedAction
