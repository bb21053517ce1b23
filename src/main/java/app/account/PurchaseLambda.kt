/*
 * Click handler for the paywall purchase button. It disables the button, shows the loader, sends
 * the selected product's price to analytics and starts the billing flow for that product. The
 * product is read from a shared Ref when clicked, so the product the chips stored last is the one
 * bought.
 */
package app.account

import android.view.View
import app.ui.binding.PaywallBinding
import androidx.fragment.app.FragmentActivity
import app.services.BillingManager
import logging.Logger
import holder.ComponentHolder as ViewUtils
import com.android.billingclient.api.ProductDetails
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class PurchaseLambda(private val binding: PaywallBinding,
                              private val selectedProductRef: Ref.ObjectRef<ProductDetails>,
                              private val billingManager: BillingManager,
                              private val activity: FragmentActivity) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        view.isEnabled = false
        binding.loaderView.visibility = View.VISIBLE
        // With no product selected, only the button, loader and dialog changes take effect.
        selectedProductRef.element?.let {
            // Products without one-time offer details skip analytics but still go to billing.
            it.oneTimePurchaseOfferDetails?.let { priceValue ->
                val totalPrice = priceValue.priceAmountMicros / 100
                Logger.log("print value" + totalPrice.toDouble())
                ViewUtils.appComponent.componentGraph.analytics.logPurchase(
                    it.productId,
                    totalPrice.toDouble()
                )
            }
            billingManager.purchaseFailures.observe(activity, SupportPurchaseFailureToast(activity))
            billingManager.launchBillingFlow(activity, it)
        }

        // Runs whether or not a product was selected.
        SupportDialogs.supportDialog?.dismiss()
    }
}
