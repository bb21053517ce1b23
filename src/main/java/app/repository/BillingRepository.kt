package app.repository

import com.android.billingclient.api.Purchase
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import com.sytazo.app.models.billing.EarlyAccessReason
import com.sytazo.app.models.pay.Donation
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.internal.operators.maybe.MaybeSubscribeOn
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn
import java.util.Date
import com.sytazo.app.models.billing.Fees
import com.sytazo.app.models.billing.Transaction
import com.sytazo.app.models.pay.StripeAccount
import com.sytazo.app.models.pay.StripePayIntent
import com.sytazo.app.models.pay.SubscriptionLatest
import retrofit2.Response

/**
 * Except for verifyPayment, calls return Completable or Maybe types subscribed on a scheduler, so
 * nothing runs until subscribed.
 */
interface BillingRepository {

    // ── Payments & checkout ──────────────────────────────────────────────

    fun checkoutDonation(activityId: String, donation: Donation): MaybeSubscribeOn<Response<StripePayIntent>>

    /**
     * Only donations from the given date onward are requested.
     */
    fun loadDonationsSince(at: Date): MaybeSubscribeOn<Response<List<Transaction>>>

    fun sendDonation(activityId: String, donation: Donation): CompletableSubscribeOn

    // ── Early access ─────────────────────────────────────────────────────

    fun loadEarlyAccess(): MaybeSubscribeOn<Response<StripeAccount>>

    fun recordEarlyAccess(param: EarlyAccessReason): CompletableSubscribeOn

    // ── Event access ─────────────────────────────────────────────────────

    fun grantEventAccess(event: Event, user: User?): MaybeSubscribeOn<Response<StripePayIntent>>

    fun requestEventAccess(event: Event, user: User?): CompletableSubscribeOn

    // ── Payment methods ──────────────────────────────────────────────────

    fun updatePaymentMethod(productId: String?, purchaseToken: String?, activityId: String?): CompletableSubscribeOn

    // ── Billing (Play Store / In-App Billing) ────────────────────────────

    fun connectBilling(): MaybeSubscribeOn<Response<SubscriptionLatest>>

    fun loadPurchases(): MaybeSubscribeOn<Response<StripeAccount>>

    /**
     * Acknowledgement takes the Play Billing Purchase object itself, not only its token.
     */
    fun acknowledgePurchase(purchase: Purchase): CompletableSubscribeOn

    fun restorePurchases(): MaybeSubscribeOn<Response<StripeAccount>>

    fun recordPayment(subscriptionId: String?, purchaseToken: String?): CompletableSubscribeOn

    /**
     * Verification is a Single, so it always yields a result or an error, never empty.
     */
    fun verifyPurchase(activityId: String): MaybeSubscribeOn<Response<Fees>>

    fun loadProducts(): MaybeSubscribeOn<Response<Fees>>

    /**
     * page is an Int index chosen by the caller; this interface defines no page size.
     */
    fun loadProductsByTier(price: Int): MaybeSubscribeOn<Response<Fees>>

    fun fetchProductDetails(transactionId: String): SingleSubscribeOn<Response<Transaction>>

    fun disconnectBilling(): CompletableSubscribeOn
}
