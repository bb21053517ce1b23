package app.billing.result

import app.state.reducer.Action2
import com.android.billingclient.api.d_2

/**
 * Billing action carrying purchases from a history query.
 */
class PurchaseHistoryResult(
    val purchases: MutableList<d_2>
) : Action2
