package repository

import androidx.lifecycle.LiveData

import com.sytazo.app.models.User

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn

import kotlinx.coroutines.flow.Flow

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
}
