/*
 * Binds a colored message row that explains why the wallet is blocked or waiting, taking its text
 * and background from the balance. Checks run in priority order: locked, then pending, then
 * needing details. If none applies, the label keeps whatever text and color it already had.
 */
package app.wallet.views

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.ui.base.ViewBindingModel
import app.ui.binding.TextViewBinding
import com.sytazo.app.R
import com.sytazo.app.models.billing.AccountBalance

data class WalletBlockViewHolder(
        val delegate: WalletBlockDelegate,
        val balance: AccountBalance
) : ViewBindingModel<TextViewBinding>(R.layout.viewholder_wallet_message) {

    override fun bindBinding(binding: TextViewBinding) {
        val itemBinding = binding as TextViewBinding
        val context: Context = itemBinding.root.context

        if (balance.locked) {
            val label = context.getString(R.string.billing_account_error_message)
            itemBinding.label.text = label
            itemBinding.label.setBackgroundColor(ContextCompat.getColor(context, R.color.quantum_error_dark))
        } else if (balance.connectedAccountStatus.isPending()) {
            val label = context.getString(R.string.billing_account_pending_message)
            itemBinding.label.text = label
            itemBinding.label.setBackgroundColor(ContextCompat.getColor(context, R.color.interest_green_end))
        } else if (balance.connectedAccountStatus.needDetail()) {
            val label = context.getString(R.string.billing_account_pending_detail)
            itemBinding.label.text = label
            itemBinding.label.setBackgroundColor(ContextCompat.getColor(context, R.color.interest_orange_endr))
        }
    }

    /**
     * Declares no methods; it only sets the type of the delegate passed in when the row is built.
     */
    interface WalletBlockDelegate
}
