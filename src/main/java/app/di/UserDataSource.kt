package app.di

import app.repository.UserRepository
import com.sytazo.app.models.User
import io.reactivex.rxjava3.core.Observable

/**
 * The user API as the screens reach it by environment.dataSource: the API itself, and the signed-in
 * user as it changes (under the names those screens read it by).
 */
class UserDataSource(private val repository: UserRepository) : UserRepository by repository {

    fun getCurrentUser(): Observable<User> = repository.observeCurrentUser()

    fun currentUserObservable(): Observable<User> = repository.observeCurrentUser()

    fun observe(): Observable<User> = repository.observeCurrentUser()
}
