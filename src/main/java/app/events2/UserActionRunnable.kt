/*
 * Runs one of four UI or repository actions chosen by type, casting context and requesterId to
 * what each branch needs. Type 1 accepts a room, 2 moves a participant request, 0 unfollows, and
 * any other value removes a blocked user.
 */
package app.events2

import app.gradient.LiveDataUtils
import app.viewstate.FollowChangedMessage
import com.sytazo.app.models.BlockedUser
import com.sytazo.app.models.User
import com.sytazo.app.models.dto.EventParticipantsDTO
import com.sytazo.app.models.room.Room
import com.sytazo.app.ui.event.MoveRequesterLambda
import com.sytazo.app.ui.event.ParticipantListViewModel
import com.sytazo.app.ui.friends.BlockedUserViewModel
import io.reactivex.rxjava3.functions.Action

class UserActionRunnable(val type: Int, val context : Any, val requesterId: Any) : Action {
    override fun run() {
        when (type){
            1 ->{
                val event = context as Room
                val owner = requesterId as MessengerImpl
                // The status is set on the room before joinRoom gets it; the join is subscribed
                // without handlers.
                event.setStatus("accepted")
                owner.roomStore.joinRoom(event).subscribe()
            }
            2 ->{
                val event = context as ParticipantListViewModel.ViewModel
                val owner = requesterId as EventParticipantsDTO
                // The nested LiveData is changed through MoveRequesterLambda and reposted before
                // the success value 3 is posted.
                LiveDataUtils.applyAndRepost(event.mNestedData, MoveRequesterLambda(owner))
                event.mShowSuccess.postValue(3)
            }
            0 ->{
                (context  as SocialRepository).eventBus.reduceMain(FollowChangedMessage(requesterId  as User, true))
                (context  as SocialRepository).cache.trackFollowRequestAction("unfollow")
            }
            else ->{
                // Every type other than 0, 1 and 2 ends here.
                BlockedUserViewModel.ViewModel.removeBlockedUser( context  as  BlockedUserViewModel.ViewModel, requesterId  as BlockedUser)
            }

        }

    }
}
