/*
 * On tap, checks only chip5 and stores the support_6 product from the list into the shared holder
 * that the other support listeners also write.
 */
package app.account

import android.view.View
import app.ui.binding.PaywallBinding
import com.android.billingclient.api.ProductDetails
import kotlin.jvm.internal.Ref

class Support6ChipListener(
    val binding: PaywallBinding,
    val selectedProduct: Ref.ObjectRef<ProductDetails>,
    val products: MutableList<ProductDetails>?
    ) : (View) -> Unit {

    override fun invoke(it: View) {
        binding.chip20.isChecked = false
        binding.chip10.isChecked = false
        binding.chip5.isChecked = true
        binding.chip3.isChecked = false
        // first throws NoSuchElementException when no product has this id; a null list sets the
        // holder to null.
        selectedProduct.element = products?.first { product -> product.productId == "support_6" }
    }
}
