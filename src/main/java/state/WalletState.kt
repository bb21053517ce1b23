/*
 * A nullable account balance, its transactions and a loading flag, copyable as a data class.
 */
package state

import com.sytazo.app.models.billing.AccountBalance
import com.sytazo.app.models.billing.Transaction

data class WalletState(
    var accountBalance: AccountBalance? = null,
    var transactions: List<Transaction> = mutableListOf(),
    var isLoading: Boolean = false
)
