/*
 * When clicked, opens the event screen for the transaction's activity id, passing "transaction" as
 * the third argument to the intent factory.
 */
package tm

import android.view.View
import com.sytazo.app.models.billing.Transaction
import com.sytazo.app.ui.event.EventActivity

class EventClickAction(
    private val activity: TransactionDetailActivity,
    private val transaction: Transaction
): Function1<View, Unit> {

    override fun invoke(view: View) {
        with(activity) {
            startActivity(
                EventActivity.IntentFactory.createIntent(
                    this,
                    transaction.metadata.activityId,
                    "transaction"
                )
            )
        }
    }

}
