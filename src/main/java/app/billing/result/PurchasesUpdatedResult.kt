/*
 * Reducer Action2 that carries a mutable list of billing ProductDetails.
 */
package app.billing.result

import app.state.reducer.Action2
import com.android.billingclient.api.ProductDetails

class PurchasesUpdatedResult(
    val purchases: MutableList<ProductDetails>
) : Action2
