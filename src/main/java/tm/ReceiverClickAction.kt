/*
 * When clicked, opens the transaction receiver's profile through the activity's openProfile2,
 * passing "transaction_detail" as the event name.
 */
package tm

import android.view.View
import com.sytazo.app.models.billing.Transaction

class ReceiverClickAction(
    private val activity: TransactionDetailActivity,
    private val transaction: Transaction
): Function1<View, Unit> {

    override fun invoke(view: View) {
        with(activity) {
            val eventName = "transaction_detail"
            val user = transaction.metadata.reciever
            openProfile2(eventName, user)
        }
    }

}
