/*
 * Reducer Action2 that carries a single consumed flag as a Boolean.
 */
package app.billing.result

import app.state.reducer.Action2

class ConsumedFlagResult(
    val consumed: Boolean,
) : Action2
