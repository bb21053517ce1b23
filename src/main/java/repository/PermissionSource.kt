package repository

import com.sytazo.app.models.Permissions

import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromPublisher
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Requesting and watching permissions are separate, so a request's result reaches the app through
 * the observed stream.
 */
interface PermissionSource {
    fun requestPermissions(permissions: Permissions): Completable
    fun observePermissions(): Observable<Permissions>

    /** Stores the permissions now, without waiting for the write; a failed write is dropped. */
    fun save(permissions: Permissions) {
        requestPermissions(permissions).onErrorComplete().subscribe()
    }
}
