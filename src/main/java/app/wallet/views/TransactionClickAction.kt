/*
 * Forwards a click to the holder's delegate together with the bound transaction's id.
 */
package app.wallet.views

import android.view.View

class TransactionClickAction(
    private val owner: WalletTransactionViewHolder
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        owner.delegate.onTransactionClick(owner.transaction.id)
    }
}
