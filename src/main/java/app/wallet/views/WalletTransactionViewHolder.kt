/*
 * Binds one wallet transaction row: the date, the formatted amount, a status badge, a type label,
 * and a from/to block whose contents depend on operationType and on whether the current user sent
 * the money. Refunded transactions get a strike line, and partial refunds also show a separate
 * refund amount. Tapping the row sends the transaction id to the delegate through
 * TransactionClickAction.
 */
package app.wallet.views

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import app.gradient.applyUserName
import app.gradient.setClickAction
import app.ui.base.ViewBindingModel
import app.ui.binding.TransactionDetailBinding
import com.sytazo.app.R
import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.models.billing.Transaction
import styles.TransactionStyles
import app.util.ViewUtils
import pricing.PriceFormatter
import session.SessionManager
import avatar.AvatarLoader

data class WalletTransactionViewHolder(
        val transaction: Transaction,
        val delegate: TransactionDelegate
) : ViewBindingModel<TransactionDetailBinding>(R.layout.viewholder_transaction) {

    override fun bindBinding(binding: TransactionDetailBinding) {
        val itemBinding = binding as TransactionDetailBinding
        val context: Context = itemBinding.root.context

        // The refund views start hidden on every bind and are shown again only at the end, for
        // refunded transactions.
        ViewUtils.hide(itemBinding.crossedLine)
        ViewUtils.hide(itemBinding.textViewRefundAmount)

        val date = DateUtils2.slashDateTimeFormat.format(transaction.created)
        itemBinding.textViewDate.text = date

        val price = PriceFormatter.formatAmount(transaction)
        itemBinding.textViewAmount.text = price

        val status = TransactionStyles.statusLabel(context, transaction.status)
        itemBinding.textViewStatus.text = status
        itemBinding.textViewStatus.setTextColor(TransactionStyles.statusColor(context, transaction.status))
        itemBinding.textViewStatus.backgroundTintList = TransactionStyles.statusTint(transaction, context)

        // The side strip reuses the status badge's tint, so both always match.
        itemBinding.viewInterestColor.backgroundTintList = TransactionStyles.statusTint(transaction, context)

        val type = TransactionStyles.typeLabel(transaction, context)
        itemBinding.textViewType.text = type

        // Booking and tip share one layout, while refund and withdraw each have their own; any
        // other type leaves the primary, secondary and from/to views as this bind found them.
        val isTransaction = transaction.operationType == "booking"
                || transaction.operationType == "tip"

        if (isTransaction) {
            itemBinding.textViewSecondary.text = context.getString(R.string.for_)

            // The direction comes from comparing senderId with the session's current user. As
            // sender, the label reads to and the receiver's avatar and name are shown; otherwise
            // it reads from and the sender's are shown.
            if (transaction.senderId == SessionManager.currentUserId()) {
                itemBinding.textViewPrimary.text = context.getString(R.string.to)

                itemBinding.imageViewFrom.visibility = View.VISIBLE
                itemBinding.imageViewTo.visibility = View.GONE

                AvatarLoader.loadAvatar(itemBinding.imageViewFrom, transaction.metadata.reciever)
                itemBinding.textViewFrom.applyUserName(transaction.metadata.reciever, "transaction")

                // The activity title may be null, which leaves the text empty.
                itemBinding.textViewTo.text = transaction.metadata.activity?.title
            } else {
                itemBinding.textViewPrimary.text = context.getString(R.string.from)

                itemBinding.imageViewFrom.visibility = View.VISIBLE
                itemBinding.imageViewTo.visibility = View.GONE

                AvatarLoader.loadAvatar(itemBinding.imageViewFrom, transaction.metadata.sender)
                itemBinding.textViewFrom.applyUserName(transaction.metadata.sender, "transaction")

                itemBinding.textViewTo.text = transaction.metadata.activity?.title
            }
        } else if (transaction.operationType == "refund") {
            itemBinding.textViewPrimary.text = context.getString(R.string.from)
            itemBinding.textViewSecondary.text = context.getString(R.string.for_)

            // The from avatar is made visible and then hidden, so the hide wins and refunds show
            // no avatar.
            itemBinding.imageViewFrom.visibility = View.VISIBLE
            itemBinding.imageViewTo.visibility = View.GONE

            ViewUtils.hide(itemBinding.imageViewFrom)

            itemBinding.textViewFrom.text = context.getString(R.string.wallet_my_sytazo_account)
            itemBinding.textViewTo.text = transaction.metadata.activity?.title
        } else if (transaction.operationType == "withdraw") {
            itemBinding.textViewPrimary.text = context.getString(R.string.from)
            itemBinding.textViewSecondary.text = context.getString(R.string.to)

            itemBinding.imageViewFrom.visibility = View.VISIBLE
            itemBinding.imageViewTo.visibility = View.GONE

            // As with refunds, the from avatar ends up hidden.
            ViewUtils.hide(itemBinding.imageViewFrom)

            itemBinding.textViewFrom.text = context.getString(R.string.wallet_my_sytazo_account)
            itemBinding.textViewTo.text = context.getString(R.string.billing_bank_account)
        }

        // Example: a refunded transaction with isTotalRefund false shows the strike line plus the
        // refund amount, while a total refund shows only the strike line.
        if (transaction.refunded) {
            ViewUtils.show(itemBinding.crossedLine)
            if (!transaction.isTotalRefund) {
                ViewUtils.show(itemBinding.textViewRefundAmount)
                itemBinding.textViewRefundAmount.text = PriceFormatter.formatRefundAmount(transaction)
            }
        }

        itemBinding.root.setClickAction(TransactionClickAction(this))
    }

    interface TransactionDelegate {
        fun onTransactionClick(id: String)
    }
}
