/*
 * Retrofit endpoints for the signed-in user and for other users. They cover login, push-token and
 * device-id registration, credits, notification settings and the notification feed, and profile
 * reads and writes. They also cover contacts, referrals and rewards, blocking, social links, and
 * account deletion. Calls that return data wrap it in Response, so the caller reads the status and
 * body itself. Completable calls end with an error on a non-2xx status. Many writes take a Map
 * body instead of a model, which leaves the field names to the caller. The token routes put the
 * token in the URL path, where Retrofit percent-encodes it.
 */
package app.api

import com.google.gson.JsonElement
import com.sytazo.app.models.Auth
import com.sytazo.app.models.Credits
import com.sytazo.app.models.Delete
import com.sytazo.app.models.Permissions
import com.sytazo.app.models.Referral
import com.sytazo.app.models.SocialLink
import com.sytazo.app.models.User
import com.sytazo.app.models.dto.ContactDTO
import com.sytazo.app.models.dto.UserDto
import com.sytazo.app.models.notifications.NotificationSetting
import com.sytazo.app.models.notifications.TypedNotification
import com.sytazo.app.models.planning.Planning
import com.sytazo.app.models.referral.Rewards

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * User, device-token, settings, social and account endpoints.
 */
// Retrofit takes no wildcard types: Kotlin's Map<String, Any> bodies (dm-friends) stay Map<String, Object>
@JvmSuppressWildcards
interface UserApi {

    /**
     * Single emits exactly one Response or a transport error. A rejected login therefore arrives
     * as a Response with a non-2xx code, not as an error.
     */
    @POST("auth/login")
    fun login(@Body user: User): Single<Response<Auth>>

    /**
     * The body comes back as a raw JsonElement with no model, so callers read whatever fields they
     * need. registerDeviceId below has the same shape under a different path.
     */
    @POST("fcm-token/{token}")
    @Headers("Content-type: application/json")
    fun registerFcmToken(@Path("token") token: String): Observable<Response<JsonElement>>

    @POST("device-ids/{token}")
    @Headers("Content-type: application/json")
    fun registerDeviceId(@Path("token") token: String): Observable<Response<JsonElement>>

    /**
     * Same path as registerFcmToken, but with DELETE instead of POST.
     */
    @DELETE("fcm-token/{token}")
    @Headers("Content-type: application/json")
    fun unregisterFcmToken(@Path("token") token: String): Completable

    @GET("me/credits")
    fun getCredits(): Maybe<Response<Credits>>

    /**
     * The purchase id goes in the path, and the rest of the redemption data goes in the Map body.
     */
    @POST("me/credits/{purchaseId}")
    fun redeemCredits(@Path("purchaseId") purchaseId: String, @Body body: Map<String, Any>): Completable

    /**
     * Notification settings are written with PUT and read back as NotificationSetting with GET on
     * the same path.
     */
    @PUT("me/settings/notifications")
    fun updateNotificationSettings(@Body body: Map<String, Any>): Completable

    @GET("me/settings/notifications")
    fun getNotificationSettings(): Maybe<Response<NotificationSetting>>

    @Headers("Content-type: application/json")
    @POST("me/friends/dm-friends")
    fun updateDmFriends(@Body body: Map<String, Any>): Completable

    @GET("users/{userId}")
    @Headers("Content-type: application/json")
    fun getUser(@Path("userId") userId: String): Maybe<Response<User>>

    /**
     * updateUser (PATCH with a UserDto) and saveUser (POST with a full User) target the same
     * users/{userId} path, and both return the resulting User.
     */
    @PATCH("users/{userId}")
    @Headers("Content-type: application/json")
    fun updateUser(@Path("userId") userId: String, @Body user: UserDto): Maybe<Response<User>>

    @POST("me/emails")
    @Headers("Content-type: application/json")
    fun addEmails(@Body body: Map<String, Any>): Completable

    @POST("users/{userId}")
    @Headers("Content-type: application/json")
    fun saveUser(@Path("userId") userId: String, @Body user: User): Maybe<Response<User>>

    /**
     * The deletion request and its undo are both POSTs; cancelAccountDeletion at the end of the
     * file targets the /cancel sub-path.
     */
    @POST("me/account-deletion")
    @Headers("Content-type: application/json")
    fun deleteAccount(@Body delete: Delete): Completable

    @POST("users")
    @Headers("Content-type: application/json")
    fun searchUsers(@Body body: Map<String, Any>): Maybe<Response<List<User>>>

    @POST("me/referrals")
    @Headers("Content-type: application/json")
    fun createReferral(@Body referral: Referral): Completable

    @Headers("Content-type: application/json")
    @POST("me/flags")
    fun updateFlags(@Body body: Map<String, Any>): Completable

    /**
     * encoded = false is Retrofit's default, so the at value is percent-encoded for the caller and
     * can be passed unescaped.
     */
    @GET("me/notifications")
    @Headers("Content-type: application/json")
    fun getNotifications(@Query("at", encoded = false) at: String, @Query("count") count: Int): Maybe<Response<List<TypedNotification>>>

    @POST("me/notifications/read")
    fun markNotificationsRead(): Completable

    @GET("me/contacts")
    @Headers("Content-type: application/json")
    fun getContacts(): Maybe<Response<List<ContactDTO>>>

    @POST("me/contacts/sync")
    @Headers("Content-type: application/json")
    fun syncContacts(@Body body: Map<String, Any>): Maybe<Response<List<ContactDTO>>>

    /**
     * The level is placed in the path as a number; for example, 3 gives me/rewards/3.
     */
    @POST("me/rewards/{level}")
    fun claimRewardLevel(@Path("level") level: Int): Completable

    @GET("me/rewards")
    fun getRewards(): Maybe<Response<Rewards>>

    /**
     * Block and unblock share the user id path, differ only in the last segment, and send no body.
     */
    @POST("users/{blockedUserId}/block")
    @Headers("Content-type: application/json")
    fun blockUser(@Path("blockedUserId") blockedUserId: String): Completable

    @POST("users/{blockedUserId}/unblock")
    @Headers("Content-type: application/json")
    fun unblockUser(@Path("blockedUserId") blockedUserId: String): Completable

    @GET("me/permissions")
    @Headers("Content-type: application/json")
    fun getPermissions(): Maybe<Response<Permissions>>

    /**
     * A POST that sends the code in the path and returns a User.
     */
    @Headers("Content-type: application/json")
    @POST("me/referrer/{code}")
    fun getReferrer(@Path("code") code: String): Maybe<Response<User>>

    @Headers("Content-type: application/json")
    @POST("me/pro")
    fun activatePro(): Completable

    /**
     * Reading the planning also goes through POST, with no body.
     */
    @POST("me/planning")
    @Headers("Content-type: application/json")
    fun getPlanning(): Maybe<Response<Planning>>

    @Headers("Content-type: application/json")
    @POST("me/links")
    fun addLinks(@Body body: Map<String, Any>): Completable

    /**
     * Unlike addLinks, which returns nothing, verification returns the resulting SocialLink.
     */
    @Headers("Content-type: application/json")
    @POST("me/links/verify")
    fun verifyLink(@Body body: Map<String, Any>): Maybe<Response<SocialLink>>

    @Headers("Content-type: application/json")
    @POST("me/account-deletion/cancel")
    fun cancelAccountDeletion(): Completable

}
