package app.planning.action

import app.state.reducer.Action2
import com.sytazo.app.models.Location

/**
 * A location picked from the Places autocomplete (an address rather than a known place); the
 * reducer hands [c] to the screens waiting for a location.
 */
class LocationSelectedEvent(@JvmField val c: Location) : Action2
