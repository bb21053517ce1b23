/*
 * Handles a logged-in user. It stamps the user with the session's user id, then stores the user
 * and its permissions. It tags crash reports with that id and then refreshes and resets the
 * environment.
 */
package app.events2

import app.di.AppComponent
import logging.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics as ErrorReporter
import session.SessionManager
import holder.ComponentHolder as ViewUtils
import com.sytazo.app.models.Permissions
import com.sytazo.app.models.User
import io.reactivex.rxjava3.functions.Consumer

class UserLoginHandler(private val owner: RemoteRepository) : Consumer<User>
{
    override fun accept(t: User) {
        // The session id replaces any id that came with the user.
        t.id = SessionManager.get().userId
        owner.userDao.setUser(t)
        // A user without permissions stores a default Permissions object.
        owner.permissionsDao.save(t.permissions ?: Permissions())
        // A null session id is reported as an empty string.
        ErrorReporter.getInstance().setUserId(SessionManager.get().userId ?: "")
        val environment = (ViewUtils.component as AppComponent).componentGraph.environment
        Logger.Logger("refresh")
        environment.refresh()
        (ViewUtils.component as AppComponent).componentGraph.environment.reset()
    }
}
