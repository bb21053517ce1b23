/*
 * An Action2 carrying a Room value that may be null.
 */
package app.viewstate

import app.state.reducer.Action2
import com.sytazo.app.models.room.Room

class SetDate(val value: Room?) : Action2
