/*
 * Turns a PermissionRequester into a READ_CONTACTS request by pushing a single TRIGGER item
 * through a PermissionRequest transformer. The Booleans it emits are what the contacts fragment's
 * pipelines receive.
 */
package app.onboarding2

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import permissions.PermissionRequest
import permissions.PermissionRequester

object ReadContactsPermissionMapper : Function<PermissionRequester, Observable<Boolean>> {
  override fun apply(it: PermissionRequester): Observable<Boolean> {
    val permissionRequest = PermissionRequest(it, arrayOf(android.Manifest.permission.READ_CONTACTS))
    return Observable.just(PermissionRequester.TRIGGER)
        .compose(permissionRequest)
  }
}
