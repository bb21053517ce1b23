/*
 * Reducer Action2 that carries a single acknowledged flag as a Boolean.
 */
package app.billing.result

import app.state.reducer.Action2

class AcknowledgedResult(
    val acknowledged: Boolean
) : Action2
