/*
 * Forwards a click to the owning pending-amount view holder's delegate link opener.
 */
package app.wallet.views

import android.view.View

class PendingLinkClickAction(
    private val owner: WalletPendingAmountViewHolder
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        owner.delegate.openPendingAmountLink()
    }
}
