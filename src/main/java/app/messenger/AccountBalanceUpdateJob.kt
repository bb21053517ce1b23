/*
 * Stores the balance on the service before emitting it, so readers of accountBalance match what
 * collectors receive.
 */
package app.messenger

import com.sytazo.app.global.RealTimeService
import com.sytazo.app.models.billing.AccountBalance

suspend fun accountBalanceUpdateJob(
    accountBalance: AccountBalance,
    service: RealTimeService
) {
  service.accountBalance = accountBalance
  service.accountBalanceState.emit(accountBalance)
}
