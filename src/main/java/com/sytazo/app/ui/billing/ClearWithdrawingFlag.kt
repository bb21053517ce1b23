/*
 * Function object that WithdrawErrorHandler uses to set isLoading false on the current WalletState
 * in place; it skips a null value.
 */
package com.sytazo.app.ui.billing

import androidx.lifecycle.MutableLiveData
import state.WalletState

object ClearWithdrawingFlag : (MutableLiveData<WalletState>) -> Unit {
    override fun invoke(data: MutableLiveData<WalletState>) {
        data.getValue()?.let { it.isLoading = false }
    }
}
