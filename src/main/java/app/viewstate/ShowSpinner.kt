/*
 * Payload-free Action2; as a plain class, every instance is distinct.
 */
package app.viewstate

import app.state.reducer.Action2

class ShowSpinner : Action2
