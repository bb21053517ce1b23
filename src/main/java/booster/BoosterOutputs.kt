/*
 * Exposes booster state as LiveData streams for credits, payment progress, payment success and the
 * billing product lists. selectedProduct is read directly and may be null.
 */
package booster

import androidx.lifecycle.LiveData
import com.android.billingclient.api.ProductDetails
import com.sytazo.app.models.Credits

interface BoosterOutputs {
    fun credits(): LiveData<Credits>

    fun paymentProcessing(): LiveData<Boolean>

    fun paymentSuccess(): LiveData<Boolean>

    fun products(): LiveData<List<ProductDetails>>

    fun subscriptionProduct(): LiveData<List<ProductDetails>>

    fun selectedProduct(): ProductDetails?
}
