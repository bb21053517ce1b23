/*
 * Declares the Retrofit endpoints for the social graph: following and unfollowing users or shared
 * contacts, handling follow requests, listing friends, referees and blocked users, and searching
 * people. Calls that change state either return the resulting FollowRequest in a Response or
 * complete without a body. The list endpoints page through query parameters, where "at" is a
 * position value that Retrofit URL-encodes and count and order control the page.
 */
package app.api

import com.sytazo.app.models.BlockedUser
import com.sytazo.app.models.User
import com.sytazo.app.models.filter.FilterSearchParam
import com.sytazo.app.models.followRequest.FollowRequest

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FollowService {

    /**
     * A non-2xx status comes back as a Response value, not as an error, so the returned
     * FollowRequest must be read only after checking isSuccessful().
     */
    @Headers("Content-type: application/json")
    @POST("users/{userId}/follow")
    fun followUser(@Path("userId") userId: String): Maybe<Response<FollowRequest>>

    @Headers("Content-type: application/json")
    @POST("users/{userId}/unfollow")
    fun unfollowUser(@Path("userId") userId: String): Completable

    /**
     * Because status is nullable, Retrofit leaves the parameter out of the URL entirely when it is
     * null, instead of sending an empty value.
     */
    @GET("me/follow-requests")
    @Headers("Content-type: application/json")
    fun getFollowRequests(
        @Query(value = "at", encoded = false) at: String,
        @Query("status") status: String?,
        @Query("count") count: Int,
        @Query("order") order: String
    ): Maybe<Response<List<FollowRequest>>>

    @Headers("Content-type: application/json")
    @POST("follow-requests/{requestId}/decline")
    fun declineFollowRequest(@Path("requestId") followRequestId: String): Completable

    @Headers("Content-type: application/json")
    @POST("follow-requests/{requestId}/accept")
    fun acceptFollowRequest(@Path("requestId") followRequestId: String): Maybe<Response<FollowRequest>>

    /**
     * Both values go in the query string even though this is a POST; the text is URL-encoded by
     * Retrofit.
     */
    @Headers("Content-type: application/json")
    @POST("me/friends/search")
    fun searchFriends(
        @Query("limit") limit: Int,
        @Query("text") query: String
    ): Maybe<Response<List<User>>>

    @POST("users/s")
    fun searchUsers(@Body param: FilterSearchParam): Maybe<Response<List<User>>>

    @Headers("Content-type: application/json")
    @POST("shared-contacts/{contactId}/follow")
    fun followContact(@Path("contactId") id: String): Maybe<Response<FollowRequest>>

    /**
     * This hits the same path as getFollowRequests but also sends type, and here status is
     * required, so it is always included in the URL.
     */
    @GET("me/follow-requests")
    @Headers("Content-type: application/json")
    fun getFollowRequestsByType(
        @Query(value = "at", encoded = false) at: String,
        @Query("type") type: String,
        @Query("status") status: String,
        @Query("count") count: Int,
        @Query("order") order: String
    ): Maybe<Response<List<FollowRequest>>>

    /**
     * The friends come back as FollowRequest objects, not User objects, with paging done through
     * at, count and order.
     */
    @GET("users/{userId}/friends")
    @Headers("Content-type: application/json")
    fun getFriends(
        @Path("userId") userId: String,
        @Query(value = "at", encoded = false) at: String,
        @Query("count") count: Int,
        @Query("order") order: String
    ): Maybe<Response<List<FollowRequest>>>

    @GET("me/blocked-users")
    fun getBlockedUsers(): Maybe<Response<List<BlockedUser>>>

    @Headers("Content-type: application/json")
    @POST("follow-requests/{requestId}/cancel")
    fun cancelFollowRequest(@Path("requestId") followRequestId: String): Completable

    @GET("me/referees")
    fun getReferees(): Maybe<Response<List<User>>>

}
