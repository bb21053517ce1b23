/*
 * Declares Retrofit endpoints for paying for activities, tipping, withdrawing the balance, reading
 * transactions, submitting Play Store purchases and subscriptions, and fetching fee quotes. Each
 * method returns an RxJava3 stream that makes the HTTP call only when subscribed. Methods that
 * return data wrap it in Response, so a non-2xx status still arrives as a value and the caller
 * must check it. Completable methods discard any body and end with an error on a non-2xx status.
 * Paths resolve against the base URL of the Retrofit instance that builds this interface, and path
 * values are URL-encoded before they are inserted.
 */
package app.api

import com.sytazo.app.models.billing.EarlyAccessReason
import com.sytazo.app.models.billing.Fees
import com.sytazo.app.models.billing.Transaction
import com.sytazo.app.models.params.PaginatedParam
import com.sytazo.app.models.pay.Donation
import com.sytazo.app.models.pay.StripeAccount
import com.sytazo.app.models.pay.StripePayIntent
import com.sytazo.app.models.pay.SubscriptionLatest

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentApi {
    /**
     * No body is sent, so the request carries only the activity id in the path and returns the
     * resulting StripePayIntent.
     */
    @Headers("Content-type: application/json")
    @POST("activities/{activityId}/pay/stripe")
    fun createStripePayIntent(@Path("activityId") activityId: String): Maybe<Response<StripePayIntent>>

    @Headers("Content-type: application/json")
    @POST("activities/{activityId}/pay/sytazo")
    fun payWithSytazo(@Path("activityId") activityId: String): Completable

    /**
     * Unlike the pay routes, the two tip routes also send a Donation body with the activity id.
     * They take the same arguments and differ only in the last path segment.
     */
    @Headers("Content-type: application/json")
    @POST("activities/{activityId}/tip/stripe")
    fun createStripeTipIntent(@Path("activityId") activityId: String, @Body donation: Donation): Maybe<Response<StripePayIntent>>

    @Headers("Content-type: application/json")
    @POST("activities/{activityId}/tip/sytazo")
    fun tipWithSytazo(@Path("activityId") activityId: String, @Body donation: Donation): Completable

    @GET("me/balance/withdraw/fees")
    @Headers("Content-type: application/json")
    fun getWithdrawFees(): Maybe<Response<Fees>>

    /**
     * Sends no body, so no amount is passed with the withdrawal; getWithdrawFees above reads the
     * fees on the same me/balance/withdraw path.
     */
    @POST("me/balance/withdraw")
    @Headers("Content-type: application/json")
    fun withdrawBalance(): Completable

    @GET("me/connected-account/link")
    @Headers("Content-type: application/json")
    fun linkConnectedAccount(): Maybe<Response<StripeAccount>>

    /**
     * Single rather than Maybe: it emits exactly one Response or an error and never completes
     * empty.
     */
    @GET("transactions/{transactionId}")
    @Headers("Content-type: application/json")
    fun getTransaction(@Path("transactionId") transactionId: String): Single<Response<Transaction>>

    /**
     * Listing uses POST so the PaginatedParam travels as a JSON body instead of query parameters;
     * its Any type argument leaves the filter part untyped.
     */
    @Headers("Content-type: application/json")
    @POST("me/transactions")
    fun getTransactions(@Body param: PaginatedParam<Any>): Maybe<Response<List<Transaction>>>

    @Headers("Content-type: application/json")
    @POST("me/requests/in-app-payment")
    fun requestInAppPayment(@Body reason: EarlyAccessReason): Completable

    /**
     * The purchase and subscription routes take a free-form Map body with nullable values, so the
     * field names are chosen by the caller.
     */
    @Headers("Content-type: application/json")
    @POST("me/in-app-purchases/play-store")
    fun submitPlayStorePurchase(@Body body: Map<String, Any?>): Completable

    @Headers("Content-type: application/json")
    @POST("me/supporter")
    fun becomeSupporter(): Completable

    @Headers("Content-type: application/json")
    @POST("me/subscriptions/play-store")
    fun subscribePlayStore(@Body body: Map<String, Any?>): Completable

    @Headers("Content-type: application/json")
    @GET("me/subscriptions/latest")
    fun getLatestSubscription(): Maybe<Response<SubscriptionLatest>>

    @Headers("Content-type: application/json")
    @GET("me/customer-portal")
    fun getCustomerPortal(): Maybe<Response<StripeAccount>>

    @Headers("Content-type: application/json")
    @GET("me/customer-table-pricing")
    fun getCustomerTablePricing(): Maybe<Response<StripeAccount>>

    @GET("activities/{activityId}/fees")
    @Headers("Content-type: application/json")
    fun getActivityFees(@Path("activityId") activityId: String): Maybe<Response<Fees>>

    /**
     * Quotes fees from a price alone, without an activity. For example, getFeesForPrice(500,
     * "EUR") requests activities/fees?price=500&priceCurrency=EUR. This path has one segment fewer
     * than activities/{activityId}/fees used by getActivityFees, so the two URLs never match each
     * other.
     */
    @GET("activities/fees")
    @Headers("Content-type: application/json")
    fun getFeesForPrice(
        @Query("price") price: Int,
        @Query("priceCurrency") priceCurrency: String
    ): Maybe<Response<Fees>>
}
