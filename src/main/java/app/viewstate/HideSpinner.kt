/*
 * Payload-free Action2; receivers can tell it apart only by type.
 */
package app.viewstate

import app.state.reducer.Action2

class HideSpinner : Action2
