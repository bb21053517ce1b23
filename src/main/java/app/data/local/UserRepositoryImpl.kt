/*
 * Keeps the signed-in user in UserDao, with each read keyed by the session's user id at the moment
 * the read is made. A volatile lastUser holds the user last seen by observeUser or passed to
 * setUser, so currentUser answers without a query; logout clears it.
 */
package app.data.local

import androidx.lifecycle.LiveData
import app.dao.UserDao
import com.sytazo.app.models.User
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import repository.UserSource
import session.SessionManager

/**
 * The signed-in user as the local database keeps it: every read follows the row of the session's
 * user id, and writes run on the IO scheduler.
 */
internal class UserRepositoryImpl(
    private val localSource: UserDao,
) : UserSource {

    /** The id of the signed-in user; empty when nobody is signed in, which matches no row. */
    private val userId: String
        get() = SessionManager.getInstance().getUserId() ?: ""

    /**
     * The id is read once, when this method is called; every emission also refreshes lastUser.
     */
    override fun observeUser(): Observable<User> =
        localSource.observeMaybeById(userId).subscribeOn(Schedulers.io()).doOnNext { lastUser = it }

    /** The user last stored or read; null after logout. */
    @Volatile
    private var lastUser: User? = null

    override val currentUser: User?
        get() = lastUser

    override val userFlow: Flow<User?>
        get() = localSource.observeById(userId)

    /**
     * The cache changes at once, before the save runs; onErrorComplete swallows a failed save.
     */
    override fun setUser(user: User) {
        lastUser = user
        localSource.upsert(user).subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
    }

    /**
     * lastUser is cleared only after deleteAll returns, so it survives a failed delete.
     */
    override suspend fun logout() = localSource.deleteAll().also { lastUser = null }

    override fun updateUser(user: User): CompletableSubscribeOn? =
        CompletableSubscribeOn(localSource.upsert(user), Schedulers.io())

    override fun observeUserLiveData(): LiveData<User?> = localSource.flowableById(userId)
}
