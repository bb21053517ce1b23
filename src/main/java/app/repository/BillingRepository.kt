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

/**
 * Except for verifyPayment, calls return Completable or Maybe types subscribed on a scheduler, so
 * nothing runs until subscribed.
 */
interface BillingRepository {

    // ── Payments & checkout ──────────────────────────────────────────────

    fun checkoutDonation(userId: String, donation: Donation): MaybeSubscribeOn<*>

    /**
     * Only donations from the given date onward are requested.
     */
    fun loadDonationsSince(date: Date): MaybeSubscribeOn<*>

    fun sendDonation(userId: String, donation: Donation): CompletableSubscribeOn

    // ── Early access ─────────────────────────────────────────────────────

    fun loadEarlyAccess(): MaybeSubscribeOn<*>

    fun recordEarlyAccess(reason: EarlyAccessReason): CompletableSubscribeOn

    // ── Event access ─────────────────────────────────────────────────────

    fun grantEventAccess(event: Event, user: User): CompletableSubscribeOn

    fun requestEventAccess(event: Event, user: User): MaybeSubscribeOn<*>

    // ── Payment methods ──────────────────────────────────────────────────

    fun updatePaymentMethod(userId: String, paymentMethod: String, token: String): CompletableSubscribeOn

    // ── Billing (Play Store / In-App Billing) ────────────────────────────

    fun connectBilling(): CompletableSubscribeOn

    fun loadPurchases(): MaybeSubscribeOn<*>

    /**
     * Acknowledgement takes the Play Billing Purchase object itself, not only its token.
     */
    fun acknowledgePurchase(purchase: Purchase): CompletableSubscribeOn

    fun restorePurchases(): MaybeSubscribeOn<*>

    fun recordPayment(purchaseToken: String, productId: String): CompletableSubscribeOn

    /**
     * Verification is a Single, so it always yields a result or an error, never empty.
     */
    fun verifyPayment(purchaseToken: String): SingleSubscribeOn<*>

    fun loadProducts(tier: String): MaybeSubscribeOn<*>

    /**
     * page is an Int index chosen by the caller; this interface defines no page size.
     */
    fun loadPurchaseHistory(page: Int): MaybeSubscribeOn<*>

    fun loadActivePurchase(): MaybeSubscribeOn<*>

    fun loadPaymentMethod(): MaybeSubscribeOn<*>
}
