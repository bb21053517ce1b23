/*
 * Reducer Action2 with no payload, so its type alone carries meaning.
 */
package app.billing.result

import app.state.reducer.Action2

class DisconnectedResult : Action2
