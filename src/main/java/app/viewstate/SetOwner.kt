/*
 * An Action2 carrying one non-null LatLng coordinate as payload.
 */
package app.viewstate

import app.state.reducer.Action2
import com.google.android.gms.maps.model.LatLng

class SetOwner(val latLng: LatLng) : Action2
