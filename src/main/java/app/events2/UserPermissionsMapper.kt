package app.events2

import com.sytazo.app.models.Permissions
import com.sytazo.app.models.User
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class UserPermissionsMapper(private val owner: RemoteRepository) : Function<User, Completable>
{
    override fun apply(t: User) : Completable {
        // A user with no permissions stores an empty Permissions object; the user update runs
        // after that write completes.
        return owner.permissionsDao.requestPermissions(t.permissions ?: Permissions())
            .andThen(owner.userDao.updateUser(t)!!)
    }
}
