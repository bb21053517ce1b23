/*
 * Completion action run after a user save; its kind chooses between forwarding the user and
 * logging.
 */
package app.messenger

import com.sytazo.app.models.User
import io.reactivex.rxjava3.functions.Action
import logging.Logger

/**
 * Runs once the signed-in user is saved with a new location: kind 1 hands the user to the tracker's
 * user stream, which syncs the user and the map radius.
 */
class UserUpdateAction(private val kind: Int, private val tracker: LocationTracker, private val user: User) : Action {
    override fun run() {
        when (kind) {
            // The user goes into the tracker's userPublisherSubject; any other kind only logs the
            // user's id.
            1 -> tracker.userPublisherSubject.onNext(user)
            else -> Logger.log("user ${user.id} updated")
        }
    }
}
