/*
 * Retrofit endpoints for places: nearby search and single lookup, a place's activities, a photo
 * refresh, and moderation toggles that come in pairs (hide/unHide, promote/unpromote). The paged
 * calls POST a PaginatedParam body. The toggles send no body and return Completable, which errors
 * on a non-2xx status.
 */
package app.api

import com.sytazo.app.models.Event
import com.sytazo.app.models.filter.FilterPlace
import com.sytazo.app.models.params.PaginatedParam
import com.sytazo.app.models.place.Place

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PlaceApi {

    @POST("places/nearby")
    fun getNearbyPlaces(@Body param: PaginatedParam<FilterPlace>): Maybe<Response<List<Place>>>

    @GET("places/{placeId}")
    fun getPlace(@Path("placeId") placeId: String): Maybe<Response<Place>>

    @POST("places/{placeId}/activities")
    fun getPlaceActivities(@Path("placeId") placeId: String, @Body param: PaginatedParam<Any>): Maybe<Response<List<Event>>>

    @POST("places/{placeId}/photos/refresh")
    fun refreshPlacePhotos(@Path("placeId") placeId: String): Completable

    @POST("places/{placeId}/hide")
    fun hidePlace(@Path("placeId") placeId: String): Completable

    /**
     * Path segments are sent exactly as written, so this route keeps its capital H while unpromote
     * below is all lowercase.
     */
    @POST("places/{placeId}/unHide")
    fun unhidePlace(@Path("placeId") placeId: String): Completable

    @POST("places/{placeId}/promote")
    fun promotePlace(@Path("placeId") placeId: String): Completable

    @POST("places/{placeId}/unpromote")
    fun unpromotePlace(@Path("placeId") placeId: String): Completable

}
