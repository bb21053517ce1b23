package app.billing.result

import app.state.reducer.Action2
import com.android.billingclient.api.d_2

/**
 * Billing action carrying purchases found on restore.
 */
class PurchasesRestoredResult(
    val purchases: MutableList<d_2>
) : Action2
