package com.sytazo.app.ui.billing

import androidx.lifecycle.j0_2
import state.WalletState

/**
 * Sets loading to false when the wallet state is present.
 */
object ClearSubmittingFlag : (j0_2<WalletState>) -> Unit {
    override fun invoke(data: j0_2<WalletState>) {
        data.getValue()?.let { it.isLoading = false }
    }
}
