/*
 * Saves Permissions through the DAO and observes them as a stream. Each emitted list that is empty
 * is skipped; otherwise it is reduced to its first element, and the Flowable is turned into an
 * Observable. Both paths subscribe on the IO scheduler.
 */
package app.data.local

import com.sytazo.app.models.Permissions
import app.dao.PermissionsDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import repository.PermissionSource

class UserPermissionsRepositoryImpl (private val localSource: PermissionsDao) : PermissionSource{
    override fun requestPermissions(permissions: Permissions):Completable{
        return  localSource.savePermissions(permissions).subscribeOn(Schedulers.io())
    }

    override fun observePermissions(): Observable<Permissions> {
        return localSource.getPermissionsFlowable().subscribeOn(Schedulers.io())
            .filter { it.isNotEmpty() }
            .map { it.first() }.toObservable()
    }

}
