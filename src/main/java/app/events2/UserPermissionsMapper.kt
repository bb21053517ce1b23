package app.events2

import com.sytazo.app.models.Permissions
import com.sytazo.app.models.User
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class UserPermissionsMapper(private val owner: RemoteRepository) : Function<User, Completable>
{
    override fun apply(t: User) : Completable {
        // A user with no permissions stores an empty Permissions object; that call's result is not
        // awaited.
        owner.permissionsDao.requestPermissions(t.permissions ?: Permissions())

        return owner.userDao.updateUser(t)!!
    }
}
