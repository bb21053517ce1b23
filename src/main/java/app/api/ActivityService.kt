/*
 * Declares the activity endpoints of the HTTP API as a Retrofit interface, covering creating,
 * fetching, updating and cancelling activities, participation and its requests, comments, ratings,
 * the feed and the planning. Retrofit builds the implementation from the annotations, and each
 * subscription to a returned RxJava source sends a new request. Completable calls report only
 * success or failure, with a non-2xx status arriving as an error. Calls that return Maybe or
 * Single wrap a Response, so the status and headers reach the caller and a non-2xx status arrives
 * as a value. Paths are resolved against the Retrofit base URL.
 */
package app.api

import com.sytazo.app.models.Event
import com.sytazo.app.models.EventComment
import com.sytazo.app.models.dto.EventParticipantsDTO
import com.sytazo.app.models.dto.EventParticipantsFacetDTO
import com.sytazo.app.models.dto.FeedDTO
import com.sytazo.app.models.filter.FilterEvent
import com.sytazo.app.models.filter.FilterFacet
import com.sytazo.app.models.filter.FilterSearchParam
import com.sytazo.app.models.params.PaginatedParam
import com.sytazo.app.models.rating.LeaversRatingParam
import com.sytazo.app.models.rating.ParticipantLeaver
import com.sytazo.app.models.rating.ParticipantRatingParam

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ActivityService {

    /**
     * As with every Completable here, the response body is discarded and a non-2xx status reaches
     * onError as an HttpException.
     */
    @Headers("Content-type: application/json")
    @POST("activities/{activityId}/leavers/rate")
    fun rateLeavers(
        @Path("activityId") activityId: String,
        @Body leaversRatingParam: LeaversRatingParam
    ): Completable

    /**
     * The Response wrapper means a 404 or 500 still arrives through onSuccess, so callers must
     * check isSuccessful() before reading body(), which can be null.
     */
    @GET("activities/{activityId}/leavers")
    @Headers("Content-type: application/json")
    fun getLeavers(@Path("activityId") activityId: String): Maybe<Response<List<ParticipantLeaver>>>

    /**
     * Both ids are URL-encoded into the path, so an id containing '/' cannot break out into an
     * extra path segment.
     */
    @DELETE("activities/{activityId}/comments/{commentId}")
    @Headers("Content-type: application/json")
    fun deleteComment(
        @Path("activityId") activityId: String,
        @Path("commentId") commentId: String
    ): Completable

    @Headers("Content-type: application/json")
    @POST("activities/create")
    fun createActivity(@Body event: Event): Maybe<Response<Event>>

    /**
     * With encoded = false Retrofit escapes the value itself: an at of "a+b" is sent as "a%2Bb",
     * so callers must pass the raw value, not one they have already encoded.
     */
    @GET("activities/{activityId}/comments")
    @Headers("Content-type: application/json")
    fun getComments(
        @Path("activityId") activityId: String,
        @Query(value = "at", encoded = false) at: String
    ): Maybe<Response<List<EventComment>>>

    /**
     * The map is serialized into the request body by the configured converter, so nothing here
     * enforces which keys the server expects.
     */
    @Headers("Content-type: application/json")
    @POST("activities/{activityId}/leave")
    fun leaveActivity(@Path("activityId") activityId: String, @Body body: MutableMap<String, Any>): Completable

    @POST("activities/{activityId}/participation-request")
    fun requestParticipation(
        @Path("activityId") activityId: String,
        @Body body: MutableMap<String, Any>
    ): Maybe<Response<EventParticipantsDTO>>

    /**
     * Paging and filtering travel in the POST body rather than in the query string, and facetId
     * selects the path.
     */
    @POST("me/planning/{facetId}")
    fun getPlanning(@Path("facetId") facetId: String, @Body param: PaginatedParam<FilterFacet>): Maybe<Response<List<Event>>>

    /**
     * The status is a free string placed in the path, so any value is accepted here and only the
     * server decides whether it is valid.
     */
    @POST("activities/{activityId}/users/status/{status}")
    fun getParticipantsByStatus(
        @Path("activityId") activityId: String,
        @Path("status") status: String,
        @Body body: PaginatedParam<FilterFacet>
    ): Maybe<Response<List<EventParticipantsDTO>>>

    @POST("activities/s")
    fun searchActivities(@Body param: FilterSearchParam): Maybe<Response<List<Event>>>

    @POST("activities/{activityId}/mute")
    fun muteActivity(@Path("activityId") activityId: String): Completable

    @POST("activities/{activityId}/unmute")
    fun unmuteActivity(@Path("activityId") activityId: String): Completable

    @POST("activities/{activityId}/switch-host/{participantId}")
    fun switchHost(
        @Path("activityId") activityId: String,
        @Path("participantId") participantId: String
    ): Completable

    /**
     * A Single emits exactly one Response, or an error when the request cannot complete at the
     * network level.
     */
    @Headers("Content-type: application/json")
    @POST("activities/{activityId}/comments")
    fun postComment(
        @Path("activityId") activityId: String,
        @Body body: MutableMap<String, Any>
    ): Single<Response<EventComment>>

    @Headers("Content-type: application/json")
    @POST("activity/{activityId}/host/rate")
    fun rateHost(@Path("activityId") activityId: String, @Body body: MutableMap<String, Any>): Completable

    @Headers("Content-type: application/json")
    @POST("me/feed")
    fun getFeed(@Body body: PaginatedParam<FilterEvent>): Maybe<Response<FeedDTO>>

    /**
     * Although this reads an activity, it is sent as a POST with an empty body.
     */
    @Headers("Content-type: application/json")
    @POST("activities/{activityId}")
    fun getActivity(@Path("activityId") activityId: String): Single<Response<Event>>

    /**
     * The whole Event is sent as the PATCH body, so fields the converter serializes are sent even
     * when unchanged.
     */
    @Headers("Content-type: application/json")
    @PATCH("activities/{activityId}")
    fun updateActivity(
        @Path("activityId") activityId: String,
        @Body body: Event
    ): Maybe<Response<Event>>

    @POST("activities/{activityId}/participation-request/{requesterId}/accept")
    fun acceptParticipationRequest(
        @Path("activityId") activityId: String,
        @Path("requesterId") requestId: String
    ): Completable

    @Headers("Content-type: application/json")
    @POST("activities/{activityId}/interested")
    fun markInterested(@Path("activityId") activityId: String): Completable

    @Headers("Content-type: application/json")
    @POST("activities/{activityId}/uninterested")
    fun markUninterested(@Path("activityId") activityId: String): Completable

    @Headers("Content-type: application/json")
    @POST("activities/{activityId}/dm-participants")
    fun notifyDmParticipants(@Path("activityId") activityId: String, @Body body: MutableMap<String, Any>): Completable

    /**
     * This uses the same path shape as the accept call, with only the final segment differing.
     */
    @POST("activities/{activityId}/participation-request/{requesterId}/skip")
    fun skipParticipationRequest(
        @Path("activityId") activityId: String,
        @Path("requesterId") requestId: String
    ): Completable

    @Headers("Content-type: application/json")
    @POST("activities/{activityId}/participants/{participantId}/remove")
    fun removeParticipant(
        @Path("activityId") activityId: String,
        @Path("participantId") participantId: String,
        @Body body: MutableMap<String, Any>
    ): Completable

    @Headers("Content-type: application/json")
    @POST("activity/{activityId}/participants/rate")
    fun rateParticipants(
        @Path("activityId") activityId: String,
        @Body param: ParticipantRatingParam
    ): Completable

    @Headers("Content-type: application/json")
    @POST("activities/{activityId}/cancel")
    fun cancelActivity(@Path("activityId") activityId: String, @Body body: MutableMap<String, Any>): Completable

    /**
     * Unlike getFeed, which returns a FeedDTO for me/feed, this facet-scoped variant returns a
     * plain list of events.
     */
    @POST("me/feed/{facetId}")
    fun getFeedByFacet(
        @Path("facetId") facetId: String,
        @Body param: PaginatedParam<FilterEvent>
    ): Maybe<Response<List<Event>>>

    @Headers("Content-type: application/json")
    @POST("activities/{activityId}/participate")
    fun participate(@Path("activityId") activityId: String): Completable

    @Headers("Content-type: application/json")
    @POST("users/{userId}/activities")
    fun getUserActivities(
        @Path("userId") userId: String,
        @Body body: MutableMap<String, Any>
    ): Maybe<Response<List<Event>>>

    /**
     * The participants come back grouped in a single facet DTO rather than as a flat list.
     */
    @Headers("Content-type: application/json")
    @POST("activities/{activityId}/users")
    fun getParticipants(@Path("activityId") activityId: String): Maybe<Response<EventParticipantsFacetDTO>>

    /**
     * This uses the same path as requestParticipation, but the DELETE method withdraws the request
     * instead of creating it.
     */
    @DELETE("activities/{activityId}/participation-request")
    fun cancelParticipationRequest(@Path("activityId") activityId: String): Completable

}
