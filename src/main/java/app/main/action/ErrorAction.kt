package app.main.action

import app.state.reducer.Action2

/**
 * An error of a background task, handed to the store for reporting.
 */
class ErrorAction(@JvmField val error: Throwable) : Action2
