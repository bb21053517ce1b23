/*
 * Posts planning actions for joining or following an event. The type of the last constructor
 * argument chooses the branch: a User gives type 1 (join) and a String gives type 0 (follow).
 */
package app.events2

import app.planning.action.EventJoinMessage
import app.planning.action.EventStarChange
import app.planning.action.FollowEventMessage
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import io.reactivex.rxjava3.functions.Action
import java.io.Serializable

class EventJoinAction(val type: Int, val event: Event, val owner: EventRepositoryImpl, val context: Serializable) : Action {
    constructor(  owner: EventRepositoryImpl,   event: Event,   messageId: User) : this(1, event, owner, messageId) {

    }

    constructor(  owner: EventRepositoryImpl,   event: Event,   messageId: String) : this(0, event, owner, messageId) {

    }

    override fun run() {
        when (type) {
            0 ->{
                // Only valid when context holds a String; using the primary constructor with
                // another type throws ClassCastException here.
                owner.userStore.reducePlanning( FollowEventMessage((context as String), event))
            }
            else ->{
                val  messageId =  context as User

                // An interested event first gets its star cleared, so the star change reaches the
                // reducers before the join message.
                if(event.isInterested)
                    owner.userStore.reducePlanning(EventStarChange(false, event))
                owner.userStore.reducePlanning(EventJoinMessage(event, messageId))
            }
        }
    }
}
