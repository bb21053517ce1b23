/*
 * Declares saving one Permissions record as a deferred Completable and observing Permissions as a
 * Flowable of lists.
 */
package app.dao

import com.sytazo.app.models.Permissions
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable
import io.reactivex.rxjava3.core.Flowable

interface PermissionsDao {

    fun savePermissions(permissions: Permissions): CompletableFromCallable

    fun getPermissionsFlowable(): Flowable<List<Permissions>>
}
