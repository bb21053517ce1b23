package app.main.action

import app.state.reducer.Action2

/**
 * An error is to be shown; the main state's error signal goes on.
 */
class ShowError : Action2
