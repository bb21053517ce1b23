/*
 * Keeps the service's account balance in step with a Firestore document: each snapshot either
 * publishes the parsed balance or, on error or a missing document, resets to a default
 * AccountBalance. All updates run in the service's coroutine scope because emitting to the state
 * flow suspends.
 */
package app.messenger

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.sytazo.app.global.RealTimeService
import com.sytazo.app.models.billing.AccountBalance
import kotlinx.coroutines.launch

class AccountBalanceListener(private val service: RealTimeService) : EventListener<DocumentSnapshot> {
  override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
    val scope = service.coroutineScope
    /*update account state if exists*/
    when {
      error != null -> scope.launch {
        val state = AccountBalance()
        service.accountBalance = state
        service.accountBalanceState.emit(AccountBalance())
      }

      value != null && value.exists() -> {
        val accountBalance = value.toObject(AccountBalance::class.java)
        // A null result from toObject skips the update, leaving the previous balance in place.
        accountBalance?.let {
          scope.launch { accountBalanceUpdateJob(it, service) }
        }
      }

      else -> scope.launch {
        val state = AccountBalance()
        service.accountBalance = state
        service.accountBalanceState.emit(AccountBalance())
      }
    }
  }
}
