/*
 * Routes a tap on the balance row's transfer button to the holder's onVerifyClick delegate.
 */
package app.wallet.views

import android.view.View

class VerifyClickAction(
    private val owner: WalletAccountViewHolder
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        owner.delegate.onVerifyClick()
    }
}
