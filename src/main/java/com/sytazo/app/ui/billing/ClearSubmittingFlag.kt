/*
 * Function object that sets isLoading to false on the current WalletState in place; it skips a
 * null value and does not notify observers.
 */
package com.sytazo.app.ui.billing

import androidx.lifecycle.MutableLiveData
import state.WalletState

object ClearSubmittingFlag : (MutableLiveData<WalletState>) -> Unit {
    override fun invoke(data: MutableLiveData<WalletState>) {
        data.getValue()?.let { it.isLoading = false }
    }
}
