/*
 * Ignores the incoming flag and maps it to the first change from the auth service, completing
 * after that one item.
 */
package app.messenger

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class DistinctChangesMapper(private val repo: MessengerService)
  : Function<Boolean, Observable<*>> {
  override fun apply(aBoolean: Boolean): Observable<*> {
    val stream = repo.authService.observeChanges()
    return stream.take(1).toObservable()
  }
}
