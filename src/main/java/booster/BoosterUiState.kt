/*
 * Mirrors the booster outputs as observable LiveData without the subscription list. It adds plain
 * getters for the chosen booster id and product, and both may be null.
 */
package booster

import androidx.lifecycle.LiveData
import com.android.billingclient.api.ProductDetails
import com.sytazo.app.models.Credits

interface BoosterUiState {
    fun credits(): LiveData<Credits>

    fun paymentProcessing(): LiveData<Boolean>

    fun paymentSuccess(): LiveData<Boolean>

    fun products(): LiveData<List<ProductDetails>>

    fun selectedBoosterId(): String?

    fun selectedProduct(): ProductDetails?
}
