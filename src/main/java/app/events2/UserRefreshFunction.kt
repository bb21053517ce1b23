/*
 * Stamps an incoming user with the session's user id, stores it, and refreshes and then updates
 * the session environment. It then passes the same user object on.
 */
package app.events2

import session.SessionManager
import com.sytazo.app.models.User
import app.di.AppComponent
import holder.ComponentHolder
import io.reactivex.rxjava3.functions.Function
import logging.Logger

class UserRefreshFunction(val owner: RemoteRepository) : Function<User, User> {
    override fun apply(t: User): User {
        val user = t as User
        // The id from the session overwrites whatever id the user arrived with.
        user.id = SessionManager.getInstance().getUserId()
        owner.userDao.setUser(user)
        val environment = (ComponentHolder.component as AppComponent).session().environment()
        Logger.log("refresh")
        environment.refresh()
        (ComponentHolder.component as AppComponent).session().environment().update()
        return user
    }
}
