package app.account

import android.content.DialogInterface
import com.sytazo.app.models.User
import com.sytazo.app.ui.friends.FriendsActivity
import com.sytazo.app.ui.friends.FriendsViewModel
/* Left out with the Stripe branches below:
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentsheet.BasePaymentMethodsListFragment
import com.stripe.android.paymentsheet.PaymentOptionsAdapter
import com.stripe.android.view.DeletePaymentMethodDialogFactory
*/

/**
 * The meaning of target and argument depends on action: 0, 1 and 2 are handled explicitly, and
 * every other value falls through to the payment-method deletion branch.
 */
class ConfirmClickListener(
    private val action: Int,
    private val target: Any,
    private val argument: Any,
) : DialogInterface.OnClickListener {

    /**
     * Each branch casts target and argument without checks, so a mismatched pair throws
     * ClassCastException when clicked.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> {
                val callback = target as (User) -> Unit
                val user = argument as User
                callback.invoke(user)
            }
            1 -> {
                val activity = target as FriendsActivity
                val user = argument as User
                (activity.viewModel as FriendsViewModel?)?.inputs?.deleteFriend(user)
            }
            /* Left out: action 2 and the rest are Stripe's own dialog callbacks (deleting a saved payment method),
               merged into this class by R8 and called by the obfuscated names of the app's build; the Stripe SDK
               is not in this build (its stand-in only starts the payment sheet), and nothing in the app starts them.
            2 -> {
                BasePaymentMethodsListFragment.Y(
                    target as BasePaymentMethodsListFragment,
                    argument as PaymentOptionsAdapter.Item.SavedPaymentMethod,
                    dialog,
                    which
                )
            }
            else -> {
                DeletePaymentMethodDialogFactory.c(
                    target as DeletePaymentMethodDialogFactory,
                    argument as PaymentMethod,
                    dialog,
                    which
                )
            }
            */
        }
    }
}
