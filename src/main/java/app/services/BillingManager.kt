/*
 * Implementations follow the process lifecycle and post each store purchase and each failed
 * response code to EventLiveData streams. They also offer acknowledgement and three ways to open
 * the purchase flow: plain, tagged with an event id, or for one subscription offer. disconnect
 * calls onDestroy with the process owner, so log-out runs the same teardown as the end of the
 * process.
 */
package app.services

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.livedata.EventLiveData
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/**
 * The Play Billing connection (IAPService). It follows the process lifecycle: it connects on create
 * and ends the connection on destroy.
 */
interface BillingManager : DefaultLifecycleObserver {

    /** Each purchase the store reports, as it arrives. */
    val purchaseUpdates: EventLiveData<Purchase>

    /** The response code of each purchase the store did not complete (cancelled, unpaid, failed). */
    val purchaseFailures: EventLiveData<Int>

    /** Ends the store connection at log-out, as the end of the process lifecycle does. */
    fun disconnect() = onDestroy(ProcessLifecycleOwner.get())

    /**
     * The billing library refunds a purchase that is never acknowledged, so a completed purchase
     * from purchaseUpdates needs this call.
     */
    fun acknowledgePurchase(purchase: Purchase)

    fun launchBillingFlow(activity: Activity, productDetails: ProductDetails)

    fun launchBillingFlowWithEventId(activity: FragmentActivity?, productDetails: ProductDetails?, eventId: String)

    fun launchBillingFlowWithOffer(
        activity: FragmentActivity?,
        productDetailsOffer: ProductDetails.SubscriptionOfferDetails,
        productDetails: ProductDetails?,
    )
}
