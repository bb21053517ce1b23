package billingaction

import app.state.reducer.Action2

/** asks for the support-us products of Play Billing ([refresh]: ask again even when known) */
class FetchSupportUsProducts(val refresh: Boolean) : Action2
