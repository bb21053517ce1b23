/*
 * Passes each holder subject through unchanged under the names the screens read. Several fields
 * are the very same subject object, so an emission under any one name reaches the subscribers of
 * all its names. The Behavior subjects replay their latest value to a new subscriber; the Publish
 * subjects deliver only what arrives after subscription.
 */
package app.state.reducer

import app.events.BillingStateHolder
import com.android.billingclient.api.ProductDetails
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The billing store's subjects under the names the billing screens (main, premium, booster, last
 * minute) read them by; several names share one subject.
 */
class BillingState(holder: BillingStateHolder) {
    /** The products offered (PurchasesUpdatedResult). */
    @JvmField
    val products: BehaviorSubject<MutableList<ProductDetails>> = holder.productDetails

    /**
     * The same subject as products, so a screen subscribed to either name sees the same lists.
     */
    @JvmField
    val skus: BehaviorSubject<MutableList<ProductDetails>> = holder.productDetails

    @JvmField
    val productDetails: BehaviorSubject<MutableList<ProductDetails>> = holder.productDetails

    /** The subscription products (PurchasesRestoredResult). */
    @JvmField
    val subscriptions: BehaviorSubject<MutableList<ProductDetails>> = holder.subscriptions

    @JvmField
    val subscriptionProduct: BehaviorSubject<MutableList<ProductDetails>> = holder.subscriptions

    /** The purchase history (PurchaseHistoryResult). */
    @JvmField
    val purchases: BehaviorSubject<MutableList<ProductDetails>> = holder.purchases

    /** Billing is connected (UnknownResult). */
    @JvmField
    val billingReady: BehaviorSubject<Boolean> = holder.billingReady

    /**
     * queue is billingReady's subject, so it emits the same Boolean readiness values.
     */
    @JvmField
    val queue: BehaviorSubject<Boolean> = holder.billingReady

    /** A purchase is being acknowledged (AcknowledgedResult). */
    @JvmField
    val paymentProcessing: BehaviorSubject<Boolean> = holder.purchasesRestored

    /**
     * productConsumed and loading share paymentProcessing's subject, so one Boolean drives all
     * three.
     */
    @JvmField
    val productConsumed: BehaviorSubject<Boolean> = holder.purchasesRestored

    @JvmField
    val loading: BehaviorSubject<Boolean> = holder.purchasesRestored

    /** A purchase went through (ConsumedFlagResult). */
    @JvmField
    val paymentSucess: PublishSubject<Boolean> = holder.purchaseSignal

    /**
     * purchased is paymentSucess's subject; being a PublishSubject, it drops signals sent before a
     * screen subscribes.
     */
    @JvmField
    val purchased: PublishSubject<Boolean> = holder.purchaseSignal

    /** The billing connection ended; the credits are to be loaded again (DisconnectedResult). */
    @JvmField
    val creditCount: PublishSubject<Boolean> = holder.acknowledgeSignal

    @JvmField
    val loadCredit: PublishSubject<Boolean> = holder.acknowledgeSignal

    /** Billing errors (BillingErrorResult). */
    @JvmField
    val paymentError: PublishSubject<Throwable> = holder.errors

    @JvmField
    val errors: PublishSubject<Throwable> = holder.errors
}
