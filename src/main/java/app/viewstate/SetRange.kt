/*
 * An Action2 carrying one non-null Location model as payload.
 */
package app.viewstate

import app.state.reducer.Action2
import com.sytazo.app.models.Location

class SetRange(val location: Location) : Action2
