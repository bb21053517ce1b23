package com.sytazo.app.ui.billing

import androidx.lifecycle.j0_2
import state.WalletState

/**
 * Leaves state untouched when the LiveData value is null.
 */
object ClearWithdrawingFlag : (j0_2<WalletState>) -> Unit {
    override fun invoke(data: j0_2<WalletState>) {
        data.getValue()?.let { it.isLoading = false }
    }
}
