package app.main.action

import app.state.reducer.Action2

/**
 * A dialog is to be shown; the main state's dialog signal goes on.
 */
class ShowDialog : Action2
