/*
 * Declares the billing and payment operations as Rx streams. Maybe is used for results that may be
 * absent, Completable for calls with no result, and Single for the one call whose result is
 * required. Two default methods, fetchProStripeLink and fetchStripePriceTable, only rename
 * restorePurchases and loadPurchases. savePurchase sends a Play purchase through
 * updatePaymentMethod and returns no stream to its caller.
 */
package app.repository

import com.android.billingclient.api.Purchase
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import com.sytazo.app.models.billing.EarlyAccessReason
import com.sytazo.app.models.pay.Donation
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.util.Date
import com.sytazo.app.models.billing.Fees
import com.sytazo.app.models.billing.Transaction
import com.sytazo.app.models.pay.StripeAccount
import com.sytazo.app.models.pay.StripePayIntent
import com.sytazo.app.models.pay.SubscriptionLatest

interface BillingRepository {

    // ── Payments & checkout ──────────────────────────────────────────────

    fun checkoutDonation(activityId: String, donation: Donation): Maybe<StripePayIntent>

    fun loadDonationsSince(at: Date): Maybe<List<Transaction>>

    fun sendDonation(activityId: String, donation: Donation): Completable

    // ── Early access ─────────────────────────────────────────────────────

    fun loadEarlyAccess(): Maybe<StripeAccount>

    fun recordEarlyAccess(param: EarlyAccessReason): Completable

    // ── Event access ─────────────────────────────────────────────────────

    fun grantEventAccess(event: Event, user: User?): Maybe<StripePayIntent>

    fun requestEventAccess(event: Event, user: User?): Completable

    // ── Payment methods ──────────────────────────────────────────────────

    fun updatePaymentMethod(productId: String?, purchaseToken: String?, activityId: String?): Completable

    // ── Billing (Play Store / In-App Billing) ────────────────────────────

    fun connectBilling(): Maybe<SubscriptionLatest>

    /**
     * fetchStripePriceTable returns this stream unchanged, so any change here also changes that
     * link.
     */
    fun loadPurchases(): Maybe<StripeAccount>

    fun acknowledgePurchase(purchase: Purchase): Completable

    /**
     * fetchProStripeLink returns this stream unchanged, so any change here also changes that link.
     */
    fun restorePurchases(): Maybe<StripeAccount>

    fun recordPayment(subscriptionId: String?, purchaseToken: String?): Completable

    fun verifyPurchase(activityId: String): Maybe<Fees>

    fun loadProducts(): Maybe<Fees>

    fun loadProductsByTier(price: Int): Maybe<Fees>

    /**
     * Unlike its Maybe neighbours this returns Single, so a missing transaction must end in an
     * error and cannot complete empty.
     */
    fun fetchProductDetails(transactionId: String): Single<Transaction>

    fun disconnectBilling(): Completable

    /** The pro Stripe link (GET me/customer-portal), under the name the profile screen asks by. */
    fun fetchProStripeLink(): Maybe<StripeAccount> = restorePurchases()

    /** The Stripe price table link (GET me/customer-table-pricing), under the name the profile screen asks by. */
    fun fetchStripePriceTable(): Maybe<StripeAccount> = loadPurchases()

    /** Sends the receipt of an acknowledged support purchase (POST me/in-app-purchases/play-store). */
    fun savePurchase(purchase: Purchase) {
        // Only the first product id is sent, and a purchase with no products sends null. The
        // activity id is always null here. The call runs on the io scheduler and is
        // fire-and-forget: a failure is only logged and never reaches the caller.
        updatePaymentMethod(purchase.products.firstOrNull(), purchase.purchaseToken, null)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .subscribe({ }, { e -> logging.Logger.logError(e) })
    }
}
