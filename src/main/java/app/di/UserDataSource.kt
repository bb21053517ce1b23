/*
 * Wraps a UserRepository, delegating all its members, and exposes the current-user stream under
 * three names.
 */
package app.di

import app.repository.UserRepository
import com.sytazo.app.models.User
import io.reactivex.rxjava3.core.Observable

/**
 * The user API as the screens reach it by environment.dataSource: the API itself, and the signed-in
 * user as it changes (under the names those screens read it by).
 */
class UserDataSource(private val repository: UserRepository) : UserRepository by repository {

    /**
     * getCurrentUser and observe return the repository's stream directly, whatever the session
     * state.
     */
    fun getCurrentUser(): Observable<User> = repository.observeCurrentUser()

    /** As the map and the create form ask for it: only when the session has a user (none is asked for by an empty id). */
    fun currentUserObservable(): Observable<User> =
        Observable.defer { if (session.SessionManager.isSignedIn()) repository.observeCurrentUser() else Observable.empty<User>() }

    /**
     * The same stream as getCurrentUser.
     */
    fun observe(): Observable<User> = repository.observeCurrentUser()
}
