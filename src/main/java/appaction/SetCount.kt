package appaction

/**
 * The store action SetCount (written as app.main.action.SetCount).
 */
typealias SetCount = app.main.action.SetCount
