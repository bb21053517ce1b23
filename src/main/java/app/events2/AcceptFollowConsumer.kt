/*
 * Handles acceptance of a follow request by posting two state messages on the main reducer and
 * recording the "accept_request" action, ignoring the emitted item.
 */
package app.events2

import app.viewstate.FollowAcceptedMessage
import app.viewstate.FollowChangedMessage
import com.sytazo.app.models.User
import io.reactivex.rxjava3.functions.Consumer

class AcceptFollowConsumer<T : Any>(val owner: SocialRepository,val data: User) : Consumer<T> {
    override fun accept(it: T){
        // The changed message goes first with false; the unfollow path in UserActionRunnable posts
        // the same message with true.
        owner.eventBus.reduceMain(FollowChangedMessage(data, false))
        owner.eventBus.reduceMain(FollowAcceptedMessage(data!!))
        owner.cache.trackFollowRequestAction("accept_request")
    }
}
