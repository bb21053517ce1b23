/*
 * Looks up the room stream for the given id and emits only its first value before completing.
 */
package app.messenger

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class UserIdToStreamMapper(private val repo: MessengerService)
  : Function<String, Observable<*>> {
  override fun apply(userId: String) = repo.roomRepository
      .observeRoom(userId)
      .take(1)
      .toObservable()
}
