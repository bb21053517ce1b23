package app.planning.action

import app.state.reducer.Action2
import com.sytazo.app.models.place.Place

/**
 * A place picked in the place search or on a place card; the reducer hands [c] to the screens
 * waiting for a place (create event).
 */
class PlaceSelectedEvent(@JvmField val c: Place) : Action2
