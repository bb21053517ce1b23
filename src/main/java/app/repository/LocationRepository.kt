package app.repository

import com.google.android.gms.maps.model.LatLngBounds
import com.sytazo.app.models.Location
import com.sytazo.app.models.User
import io.reactivex.rxjava3.internal.operators.completable.CompletableLift
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap
import io.reactivex.rxjava3.internal.operators.maybe.MaybeSubscribeOn
import java.util.Date

/**
 * Every mutation takes only an id and returns a Completable, so the location's new state is not
 * returned.
 */
interface LocationRepository {

    // ── Location CRUD ────────────────────────────────────────────────────

    fun loadLocation(locationId: String): MaybeMap<*, *>

    fun updateLocation(locationId: String): CompletableLift

    fun saveLocation(locationId: String): CompletableLift

    fun removeLocation(locationId: String): CompletableLift

    fun hideLocation(locationId: String): CompletableLift

    fun deleteLocation(locationId: String): CompletableLift

    // ── Location search & discovery ──────────────────────────────────────

    fun loadEventsByDate(locationId: String, date: Date): MaybeSubscribeOn<*>

    /**
     * The search is bounded by the map bounds; the user and location are passed alongside.
     */
    fun searchLocationsByBounds(user: User, bounds: LatLngBounds, location: Location): MaybeSubscribeOn<*>
}
