/*
 * Binds a row showing the pending amount string exactly as given; tapping the info icon calls the
 * delegate's openPendingAmountLink through PendingLinkClickAction.
 */
package app.wallet.views

import androidx.viewbinding.ViewBinding
import app.ui.base.ViewBindingModel
import app.ui.binding.BalanceBinding
import com.sytazo.app.R
import app.gradient.setClickAction

data class WalletPendingAmountViewHolder(
        val pendingAmount: String,
        val delegate: PendingAmountDelegate
) : ViewBindingModel<BalanceBinding>(R.layout.viewholder_wallet_pending) {

    override fun bindBinding(binding: BalanceBinding) {
        val itemBinding = binding as BalanceBinding

        // The text is used as given, with no formatting applied here.
        itemBinding.textViewBalance.text = pendingAmount

        itemBinding.imageViewInfo.setClickAction(PendingLinkClickAction(this))
    }

    interface PendingAmountDelegate {
        fun openPendingAmountLink()
    }

}
