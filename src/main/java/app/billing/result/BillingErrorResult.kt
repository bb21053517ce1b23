/*
 * Reducer Action2 that carries a Throwable as its error payload.
 */
package app.billing.result

import app.state.reducer.Action2

class BillingErrorResult(
    val error: Throwable
) : Action2
