package actions

/**
 * The store action ErrorAction (written as app.main.action.ErrorAction).
 */
typealias ErrorAction = app.main.action.ErrorAction
