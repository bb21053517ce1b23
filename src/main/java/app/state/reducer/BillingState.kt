package app.state.reducer

import app.events.BillingStateHolder
import com.android.billingclient.api.ProductDetails
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The billing store's values as the main screen reads them.
 */
class BillingState(holder: BillingStateHolder) {
    /** The products offered (PurchasesUpdatedResult). */
    @JvmField
    val products: BehaviorSubject<MutableList<ProductDetails>> = holder.productDetails

    /*
     * The other billing streams, as the booster sheets read them (store.billingState.x and
     * store.billing.x name the same holder subjects), each fed by reduceFilter.
     */
    /** the products offered (PurchasesUpdatedResult) */
    @JvmField
    val skus: BehaviorSubject<MutableList<ProductDetails>> = holder.productDetails
    /** the subscription products (PurchasesRestoredResult) */
    @JvmField
    val subscriptions: BehaviorSubject<MutableList<ProductDetails>> = holder.subscriptions
    @JvmField
    val subscriptionProduct: BehaviorSubject<MutableList<ProductDetails>> = holder.subscriptions
    /** the consumed flag (ConsumedFlagResult): up while a purchase is being consumed */
    @JvmField
    val paymentProcessing: PublishSubject<Boolean> = holder.purchaseSignal
    @JvmField
    val productConsumed: PublishSubject<Boolean> = holder.purchaseSignal
    /** DisconnectedResult: the purchase went through and was consumed */
    @JvmField
    val paymentSucess: PublishSubject<Boolean> = holder.acknowledgeSignal
    @JvmField
    val purchased: PublishSubject<Boolean> = holder.acknowledgeSignal
    /** BillingErrorResult */
    @JvmField
    val paymentError: PublishSubject<Throwable> = holder.errors
    @JvmField
    val errors: PublishSubject<Throwable> = holder.errors
    /** UnknownResult: the billing client is ready */
    @JvmField
    val billingReady: BehaviorSubject<Boolean> = holder.billingReady
    @JvmField
    val queue: BehaviorSubject<Boolean> = holder.billingReady
    /** AcknowledgedResult: the loading flag of a purchase being acknowledged */
    @JvmField
    val creditCount: BehaviorSubject<Boolean> = holder.purchasesRestored
    @JvmField
    val loadCredit: BehaviorSubject<Boolean> = holder.purchasesRestored
}
