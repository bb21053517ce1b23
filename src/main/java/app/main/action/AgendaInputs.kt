package app.main.action

import app.state.reducer.Action2

/**
 * The agenda asked for its data; the main state's loading signal goes on.
 */
class AgendaInputs : Action2
