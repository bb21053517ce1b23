/*
 * When clicked, opens the transaction sender's profile through the activity's openProfile2,
 * passing "transaction_detail" as the event name.
 */
package tm

import android.view.View
import com.sytazo.app.models.billing.Transaction

class SenderClickAction(
    private val activity: TransactionDetailActivity,
    private val transaction: Transaction
): Function1<View, Unit> {

    override fun invoke(view: View) {
        with(activity) {
            val eventName = "transaction_detail"
            val user = transaction.metadata.sender
            openProfile2(eventName, user)
        }
    }

}
