package app.main.action

import app.state.reducer.Action2

/**
 * The access (permission) dialog was dismissed; the reducer publishes false on the main state's
 * access dialog signal.
 */
class AccessDialogFragment : Action2
