package app.main.action

import app.state.reducer.Action2

/**
 * A screen asked for its list; the main state's list request signal goes on.
 */
class ListSource : Action2
