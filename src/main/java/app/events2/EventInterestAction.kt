/*
 * Posts planning actions for an event, where the argument order of the secondary constructor
 * chooses the behaviour: (event, owner) gives type 1 and (owner, event) gives type 0.
 */
package app.events2

import holder.ComponentHolder as ViewUtils
import app.di.AppComponent
import app.planning.action.EventStarChange
import app.planning.action.FollowEventMessage
import com.sytazo.app.models.Event
import io.reactivex.rxjava3.functions.Action

class EventInterestAction(val type: Int,val event: Event,val owner: EventRepositoryImpl) : Action {
    constructor(
        event: Event,
        owner: EventRepositoryImpl
    ) : this(1, event, owner)

    constructor(
        owner: EventRepositoryImpl,
        event: Event
    ) : this(0, event, owner)

    override fun run() {
        when(type){
            // The user id comes from the app component's session; the !! calls throw if no user or
            // id is present.
            0->  owner.userStore.reducePlanning(FollowEventMessage(((ViewUtils.appComponent as AppComponent).componentGraph.session.user!!.id!!), event))
            else->{
                // The local count goes up before the star change is posted, so reducers see the
                // incremented value.
                event.incrementInterestedCount(true)
                owner.userStore.reducePlanning( EventStarChange(true, event))
            }

        }
    }
}
