/*
 * Click handler for the support_3 chip: checks chip3, clears the other three chips, and stores the
 * matching product in the Ref that the purchase handler reads.
 */
package app.account

import android.view.View
import app.ui.binding.PaywallBinding
import com.android.billingclient.api.ProductDetails
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class SupportProductLambda(
    private val binding: PaywallBinding,
    private val productRef: Ref.ObjectRef<ProductDetails>,
    private val products: List<ProductDetails>?,
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        binding.chip20.isChecked = false
        binding.chip10.isChecked = false
        binding.chip5.isChecked = false
        binding.chip3.isChecked = true

        // A null list stores null; a list without a support_3 product makes first throw
        // NoSuchElementException.
        val priceProduct = products?.first {
            it.productId == "support_3"
        }

        // set the product to buy
        productRef.element = priceProduct
    }
}
