package actions

/**
 * The store action LocationStatusAction (written as app.main.action.LocationStatusAction).
 */
typealias LocationStatusAction = app.main.action.LocationStatusAction
