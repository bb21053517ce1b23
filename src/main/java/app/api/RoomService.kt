/*
 * Declares the Retrofit endpoints for chat rooms: listing and fetching rooms, joining, accepting,
 * declining, archiving, unarchiving and deleting them, marking them read, sending messages, and
 * closing the realtime connection. Lifecycle actions return Completable, which fails on a non-2xx
 * status. Reads and sends return the Room or Message in a Response, so callers check the status
 * themselves.
 */
package app.api

import com.sytazo.app.models.Message
import com.sytazo.app.models.room.Room

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RoomService {

    /**
     * The order value is sent as a query parameter and URL-encoded; this call has no paging
     * parameters.
     */
    @GET("rooms")
    @Headers("Content-type: application/json")
    fun getRooms(@Query("order") order: String): Maybe<Response<List<Room>>>

    @DELETE("rooms/{roomId}")
    @Headers("Content-type: application/json")
    fun deleteRoom(@Path("roomId") roomId: String): Completable

    @Headers("Content-type: application/json")
    @POST("rooms/{roomId}/decline")
    fun declineRoom(@Path("roomId") roomId: String): Completable

    @Headers("Content-type: application/json")
    @POST("rooms/{roomId}/unarchive")
    fun unarchiveRoom(@Path("roomId") roomId: String): Completable

    @Headers("Content-type: application/json")
    @POST("rooms/{roomId}/accept")
    fun acceptRoom(@Path("roomId") roomId: String): Completable

    @Headers("Content-type: application/json")
    @POST("rooms/{roomId}/read")
    fun markRoomRead(@Path("roomId") roomId: String): Completable

    /**
     * Unlike getRooms, this returns a Single, which always yields one Response or fails with a
     * network error.
     */
    @GET("rooms/{roomId}")
    @Headers("Content-type: application/json")
    fun getRoom(@Path("roomId") roomId: String): Single<Response<Room>>

    /**
     * This targets the fixed path "rt" with no room id, so it acts on the current session rather
     * than on a particular room.
     */
    @DELETE("rt")
    @Headers("Content-type: application/json")
    fun disconnectRealtime(): Completable

    /**
     * The message fields travel in a free-form map, and the created Message is returned in the
     * Response.
     */
    @Headers("Content-type: application/json")
    @POST("rooms/{roomId}/messages")
    fun sendMessage(
        @Path("roomId") roomId: String,
        @Body body: MutableMap<String, Any>
    ): Single<Response<Message>>

    @Headers("Content-type: application/json")
    @POST("rooms/join")
    fun joinRoom(@Body body: MutableMap<String, Any>): Single<Response<Room>>

    @Headers("Content-type: application/json")
    @POST("rooms/{roomId}/archive")
    fun archiveRoom(@Path("roomId") roomId: String): Completable

}
