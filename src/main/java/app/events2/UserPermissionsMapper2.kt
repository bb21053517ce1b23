/*
 * Saves a user locally by merging two Completables: a userDao user write and a permissionsDao
 * request using a default Permissions() when none are set. The merge fails if either fails.
 */
package app.events2

import com.sytazo.app.models.Permissions
import com.sytazo.app.models.User
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class UserPermissionsMapper2(val service: RemoteRepository) : Function<User, Completable> {
    override fun apply(user: User): Completable {
        return Completable.mergeArray(
                service.userDao.updateUser(user)!!,
                service.permissionsDao.requestPermissions(user.permissions ?: Permissions()))
    }
}
