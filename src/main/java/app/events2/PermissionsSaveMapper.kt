/*
 * Maps permissions to the Completable returned by requestPermissions on the owner's permissions
 * DAO, for flatMapCompletable-style chains.
 */
package app.events2

import com.sytazo.app.models.Permissions
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class PermissionsSaveMapper(private val owner: RemoteRepository) : Function<Permissions, Completable>
{
    override fun apply(t: Permissions) : Completable {
        return owner.permissionsDao.requestPermissions(t)
    }
}
