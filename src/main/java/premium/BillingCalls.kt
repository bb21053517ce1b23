package premium

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.services.BillingManager
import com.android.billingclient.api.ProductDetails

/** A purchase of the chosen offer of a subscription (BillingManager.launchBillingFlowWithOffer). */
fun BillingManager.launchBillingFlow(
    activity: Activity,
    offer: ProductDetails.SubscriptionOfferDetails,
    productDetails: ProductDetails
) = launchBillingFlowWithOffer(activity as? FragmentActivity, offer, productDetails)
