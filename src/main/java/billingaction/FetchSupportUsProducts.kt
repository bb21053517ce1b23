package billingaction

import app.state.reducer.Action2

/**
 * Asks for the support-us products; [refresh] true reloads them even when known.
 */
class FetchSupportUsProducts(@JvmField val refresh: Boolean) : Action2
