/*
 * The field is the state's own owner subject, which replays its latest LatLng to each new
 * subscriber.
 */
package app.state.reducer

import app.events.MainState
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The user's session values the lists follow: the user's position (SetOwner).
 */
class SessionStore(state: MainState) {
    @JvmField
    val locationObservable: BehaviorSubject<LatLng> = state.owner
}
