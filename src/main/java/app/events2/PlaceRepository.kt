/*
 * Wraps the place API in Rx streams for the location contract. Each call subscribes on the io
 * scheduler and passes through this holder's Gson adapter. Event and place lists then pass through
 * mappers that set calculatedDistance from the session user's location, through
 * updatePlaceDistance or EventDistanceMapper.
 */
package app.events2

import app.api.PlaceApi
import app.messenger.EnvironmentConfig
import app.repository.LocationRepository
import app.util.MultiHolder
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.Gson
import com.sytazo.app.libs.utils.LocationUtils
import com.sytazo.app.models.Event
import com.sytazo.app.models.Location
import com.sytazo.app.models.User
import com.sytazo.app.models.filter.FilterPlace
import com.sytazo.app.models.params.PaginatedParam
import com.sytazo.app.models.place.Place
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date

class PlaceRepository(val placeApi: PlaceApi, val session: EnvironmentConfig, gson: Gson) : MultiHolder(gson)
 ,LocationRepository{

    override fun loadEventsOnDate(placeId: String, date: Date?): Maybe<List<Event>> {
        // Asks for up to 10 activities from the given date in "desc" order, then sets distances
        // through EventDistanceMapper.
        return placeApi.getPlaceActivities(placeId, PaginatedParam<Any>(date,null,  null, 10, "desc")).lift(newGsonAdapter())
            .flatMap ( EventDistanceMapper(this)).subscribeOn(Schedulers.io())
    }
    /**
     * Calls unhidePlace, while saveLocation below calls hidePlace.
     */
    override fun deleteLocation(locationId: String): Completable{
        return placeApi.unhidePlace(locationId).subscribeOn(Schedulers.io()).lift(newGsonAdapter<Any>())
    }
    override fun saveLocation(locationId: String): Completable{
        return placeApi.hidePlace(locationId).subscribeOn(Schedulers.io()).lift(newGsonAdapter<Any>())
    }

    override fun loadLocation(placeId: String): Maybe<Place>{
        // PlaceRecorder gets each loaded place together with this repository.
        return    placeApi.getPlace(placeId).subscribeOn(Schedulers.io()).lift(newGsonAdapter())
            .map(PlaceRecorder(this))
    }

    /**
     * The search centre is chosen in order: bounds if given, else the explicit location, else the
     * user's stored location. The radius always comes from the user.
     */
    override fun searchLocationsInBounds(user:User,bounds:LatLngBounds?,location:Location?): Maybe<List<Place>> {
        val filter = FilterPlace()
        val params = PaginatedParam<FilterPlace>()
        // toInt truncates any fraction, so a radius of 2.9 becomes 2.
        filter.radius = user.getRadius().toInt()

        if(bounds!=null)
            filter.latLngBounds = bounds
        else if(location!=null){
            filter.latitude = location.getLatitude()
            filter.longitude = location.getLongitude()
        }else  {
            filter.latitude = user.getLocation().latitude
            filter.longitude = user.getLocation().longitude
        }

        params.setFilters(filter)
        return placeApi.getNearbyPlaces(params).lift(newGsonAdapter()).map(
            PlaceDistanceMapper(this)).subscribeOn(Schedulers.io())
    }
    override fun updateLocation(placeId: String): Completable{
        return placeApi.refreshPlacePhotos(placeId ).subscribeOn(Schedulers.io()).lift(newGsonAdapter<Any>())
    }
    override fun removeLocation(locationId: String): Completable{
        // Calls unpromotePlace, while hideLocation below calls promotePlace.
        return   placeApi.unpromotePlace(locationId).subscribeOn(Schedulers.io()).lift(newGsonAdapter<Any>())
    }
    override fun hideLocation(locationId: String): Completable{
        return   placeApi.promotePlace(locationId).subscribeOn(Schedulers.io()).lift(newGsonAdapter<Any>())
    }

    /**
     * Follows the same rule as EventDistanceMapper: a distance is set only when both user and
     * place have coordinates, and otherwise it is 0. Here the place location itself is not
     * null-checked.
     */
    fun updatePlaceDistance(data: Place) {
        val location = session.user?.location
        if (location?.hasLocationCoordinate() == true  && data.location.hasLocationCoordinate()) {
            val placeLocation = data.location
            val distance = LocationUtils.distanceMeters(location.latitude!!, location.longitude!!, placeLocation.latitude, placeLocation.longitude)
            data.calculatedDistance = distance
        } else {
            data.calculatedDistance = 0
        }
    }
}
