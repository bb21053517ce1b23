package com.sytazo.app.ui.billing

import androidx.lifecycle.j0_2
import state.WalletState

/**
 * Same effect as the other clear-flag objects: loading becomes false when a value exists.
 */
object ClearPendingFlag : (j0_2<WalletState>) -> Unit {
    override fun invoke(data: j0_2<WalletState>) {
        data.getValue()?.let { it.isLoading = false }
    }
}
