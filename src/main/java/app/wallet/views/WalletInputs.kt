/*
 * View model inputs: the wallet controller's delegate callbacks plus paging, withdraw and
 * loading-state actions.
 */
package app.wallet.views

import com.sytazo.app.ui.epoxy.controllers.WalletAccountController

interface WalletInputs : WalletAccountController.Delegate {
    fun nextPage()
    fun onWithdrawClick()
    fun updateLoadingState(loading: Boolean)
}
