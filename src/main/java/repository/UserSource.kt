package repository

import androidx.lifecycle.LiveData

import com.sytazo.app.models.User

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn

import kotlinx.coroutines.flow.Flow
import io.reactivex.rxjava3.core.Completable

/**
 * The same current user is offered as an Rx Observable, a Flow and LiveData; null means no user is
 * set.
 */
interface UserSource {
    fun observeUser(): Observable<User>
    val userFlow: Flow<User?>
    fun setUser(user: User)
    suspend fun logout()
    fun updateUser(user: User): CompletableSubscribeOn?
    fun observeUserLiveData(): LiveData<User?>

    /** The signed-in user as last stored or read; null before the first one. */
    val currentUser: User?

    /** The stored user, on each change. */
    fun changes(): Observable<User> = observeUser()

    /** Stores the user as the realtime listener received it. */
    fun saveUser(user: User): Completable = Completable.fromAction { setUser(user) }

    /** Updates the stored user; completes at once when the store gives nothing to wait for. */
    fun update(user: User): Completable = updateUser(user) ?: Completable.complete()
}
