/*
 * Declares the place operations as Rx streams. loadLocation and searchLocationsInBounds yield
 * Place values, and loadEventsOnDate yields the events at a place. Every other call takes one id
 * and returns Completable, so it reports only success or failure, with no data.
 */
package app.repository

import com.google.android.gms.maps.model.LatLngBounds
import com.sytazo.app.models.Location
import com.sytazo.app.models.User
import io.reactivex.rxjava3.internal.operators.completable.CompletableLift
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap
import io.reactivex.rxjava3.internal.operators.maybe.MaybeSubscribeOn
import java.util.Date
import com.sytazo.app.models.Event
import com.sytazo.app.models.place.Place
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

interface LocationRepository {

    // ── Location CRUD ────────────────────────────────────────────────────

    fun loadLocation(placeId: String): Maybe<Place>

    fun updateLocation(placeId: String): Completable

    fun saveLocation(locationId: String): Completable

    fun removeLocation(locationId: String): Completable

    fun hideLocation(locationId: String): Completable

    fun deleteLocation(locationId: String): Completable

    // ── Location search & discovery ──────────────────────────────────────

    fun loadEventsOnDate(placeId: String, date: Date?): Maybe<List<Event>>

    /**
     * bounds and location may both be null, and only user is required.
     */
    fun searchLocationsInBounds(user:User,bounds:LatLngBounds?,location:Location?): Maybe<List<Place>>
}
