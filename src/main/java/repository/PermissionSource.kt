package repository

import com.sytazo.app.models.Permissions

import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromPublisher

/**
 * Requesting and watching permissions are separate, so a request's result reaches the app through
 * the observed stream.
 */
interface PermissionSource {
    fun requestPermissions(permissions: Permissions?): CompletableSubscribeOn?
    fun observePermissions(): ObservableFromPublisher<out Permissions>
}
