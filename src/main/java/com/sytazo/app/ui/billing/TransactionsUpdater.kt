package com.sytazo.app.ui.billing

import androidx.lifecycle.j0_2
import com.sytazo.app.models.billing.Transaction
import state.WalletState

/**
 * Replaces the wallet's transaction list; does nothing when the LiveData holds no value yet.
 */
class TransactionsUpdater(private val transactions: List<Transaction>) : (j0_2<WalletState>) -> Unit {
    override fun invoke(data: j0_2<WalletState>) {
        data.getValue()?.let { it.transactions = transactions }
    }
}
