package app.state.reducer

import app.events.BillingStateHolder
import com.android.billingclient.api.ProductDetails
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The billing store's values as the main screen reads them.
 */
class BillingState(holder: BillingStateHolder) {
    /** The products offered (PurchasesUpdatedResult). */
    @JvmField
    val products: BehaviorSubject<MutableList<ProductDetails>> = holder.productDetails
}
