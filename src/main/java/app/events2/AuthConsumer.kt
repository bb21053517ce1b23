/*
 * Handles an authentication result. When the result carries a user, that user gets the session's
 * user id and is stored, and its permissions are saved. The error reporter is then tagged with the
 * session id, and the session environment is refreshed and then updated.
 */
package app.events2

import session.SessionManager
import com.sytazo.app.models.Auth
import com.sytazo.app.models.Permissions
import com.sytazo.app.models.User
import app.di.AppComponent
import holder.ComponentHolder
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics as ErrorReporter

class AuthConsumer(val owner: RemoteRepository) : Consumer<Any> {
    override fun accept(t: Any) {
        // The cast throws if the value is not an Auth. A null user skips every step, including the
        // environment refresh.
        val auth: User? = (t as Auth).auth
        if (auth != null) {
            auth.id = SessionManager.getInstance().getUserId()
            owner.userDao.setUser(auth)
            val permissions = auth.permissions
            // Missing permissions are replaced by a new default Permissions, so the dao always
            // receives a value.
            val perms = permissions ?: Permissions()
            owner.permissionsDao.save(perms)
            val reporter = ErrorReporter.getInstance()
            val userId = SessionManager.getInstance().getUserId()
            reporter.setUserId(userId ?: "")
            val environment = (ComponentHolder.component as AppComponent).session().environment()
            Logger.log("refresh")
            environment.refresh()
            (ComponentHolder.component as AppComponent).session().environment().update()
        }
    }
}
