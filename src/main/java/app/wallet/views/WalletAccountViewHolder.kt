/*
 * Binds the wallet balance row. It shows the formatted balance and sets the transfer button's
 * label, enabled flag and state from the connected account status, the amount, and the lock and
 * loading flags. Taps on the button go through VerifyClickAction to the delegate's onVerifyClick,
 * whatever label is shown.
 */
package app.wallet.views

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.viewbinding.ViewBinding
import app.gradient.setHapticDebouncedClick
import app.ui.base.ViewBindingModel
import app.ui.binding.TransferBalanceBinding
import com.sytazo.app.R
import com.sytazo.app.models.billing.AccountBalance
import app.util.ViewUtils

data class WalletAccountViewHolder(
        val accountBalance: AccountBalance,
        val locked: Boolean,
        val isLoading: Boolean,
        val delegate: VerifyClickListener
) : ViewBindingModel<TransferBalanceBinding>(R.layout.viewholder_wallet_balance) {

    override fun bindBinding(binding: TransferBalanceBinding) {
        val itemBinding = binding as TransferBalanceBinding
        val context: Context = itemBinding.root.context

        // The transfer label, state 1 and a hidden info text are set on every bind, so no branch
        // below inherits a value from an earlier bind.
        val detailLabel = context.getString(R.string.wallet_transfer)
        itemBinding.buttonTransfer.text = detailLabel
        itemBinding.textViewBalance.text = accountBalance.displayFund
        itemBinding.buttonTransfer.state = 1
        itemBinding.textViewInfo.visibility = View.GONE

        // Branches are checked in order and the first match wins. For example, canWithdraw with an
        // amount of 0 skips this one and falls through to the detail, pending and activation
        // checks.
        if (accountBalance.connectedAccountStatus.canWithdraw && accountBalance.amount > 0) {
            itemBinding.buttonTransfer.button!!.isEnabled = true
        } else if (accountBalance.connectedAccountStatus.needDetail()) {
            val label = context.getString(R.string.wallet_need_details)
            itemBinding.buttonTransfer.text = label
            itemBinding.buttonTransfer.button!!.isEnabled = true
        } else if (accountBalance.connectedAccountStatus.isPending()) {
            val label = context.getString(R.string.wallet_pending)
            itemBinding.buttonTransfer.text = label
            itemBinding.buttonTransfer.button!!.isEnabled = false
        } else if (!accountBalance.connectedAccountStatus.detailsSubmitted && accountBalance.amount > 0) {
            itemBinding.textViewInfo.movementMethod = LinkMovementMethod.getInstance()
            ViewUtils.show(itemBinding.textViewInfo)
            val label = context.getString(R.string.wallet_activate)
            itemBinding.buttonTransfer.text = label
            itemBinding.buttonTransfer.button!!.isEnabled = true
        } else {
            // locked is checked only in this fallback, and a zero amount always leaves the button
            // disabled here.
            itemBinding.buttonTransfer.button!!.isEnabled = !locked && !accountBalance.connectedAccountStatus.isPending() && accountBalance.amount > 0
        }

        // Loading overrides the state set above, whichever branch ran.
        if (isLoading) {
            itemBinding.buttonTransfer.state = 2
        }

        itemBinding.buttonTransfer.button?.setHapticDebouncedClick(VerifyClickAction(this))
    }

    interface VerifyClickListener {
        fun onVerifyClick()
    }

}
