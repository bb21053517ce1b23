/*
 * Function object that replaces the transactions list of the WalletState held in the LiveData. It
 * skips a null value, and the assignment alone does not notify observers.
 */
package com.sytazo.app.ui.billing

import androidx.lifecycle.MutableLiveData
import com.sytazo.app.models.billing.Transaction
import state.WalletState

class TransactionsUpdater(private val transactions: List<Transaction>) : (MutableLiveData<WalletState>) -> Unit {
    override fun invoke(data: MutableLiveData<WalletState>) {
        data.getValue()?.let { it.transactions = transactions }
    }
}
