/*
 * An RxJava Action that dispatches on list_id_code like ParticipantActionMapper, casting function
 * and observerList per case. The steps are: remove a Room invalidation observer, clear the current
 * user from an event's mutedIds and publish an EventUpdateAction, send a FollowChangedMessage and
 * track "deny_request", remove a requester from a participant list, or update a profile's follow
 * state.
 */
package app.actions

import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import com.sytazo.app.models.dto.EventParticipantsDTO
import com.sytazo.app.ui.event.ParticipantListViewModel
import com.sytazo.app.ui.event.RemoveRequesterAction
import com.sytazo.app.ui.profile.ProfileViewModel
import androidx.room.RoomDatabase as SqlDatabase
import app.planning.action.EventUpdateAction
import io.reactivex.rxjava3.functions.Action
import app.gradient.LiveDataUtils
import app.events2.EventRepositoryImpl
import app.events2.SocialRepository
import app.viewstate.FollowChangedMessage
import java.util.HashMap

class ParticipantRemovalMapper(val list_id_code: Int, val function: Any, val observerList: Any) : Action {
    override fun run() {
        // Any code other than 0 to 3 takes the follow-state branch, and each case fails with
        // ClassCastException if its arguments have other types.
        when(list_id_code) {
            0 -> (function as SqlDatabase).invalidationTracker.removeObserver(observerList as androidx.room.InvalidationTracker.Observer)
            1 -> {
                val thisRef : Event = function as Event
                val repository = observerList as EventRepositoryImpl
                val mutedIds: HashMap<String, Boolean> = thisRef.mutedIds
                // With no current user the key is null, so only a null key, if present, is
                // removed. The update is published either way.
                mutedIds.remove(repository.userStore.currentUser?.id)
                repository.eventUpdates.publish(EventUpdateAction(thisRef))
            }
            2 -> {
                val thisRef =  function as SocialRepository
                val thisRef1 = observerList as User

                (thisRef.eventMessageEmitter).send(FollowChangedMessage(thisRef1, true))

                thisRef.eventTracker.track("deny_request")
            }
            3 -> {
                val thisRef : ParticipantListViewModel.ViewModel = function as ParticipantListViewModel.ViewModel
                val dto = observerList as EventParticipantsDTO
                // This posts 5, whereas ParticipantActionMapper's case 3 posts 4 after the same
                // kind of requester removal.
                LiveDataUtils.update(thisRef.mNestedData, RemoveRequesterAction(dto))
                (thisRef.mShowSuccess).postValue(5)

            }
            else -> ProfileViewModel.updateFollowState(function as ProfileViewModel, observerList as User)
        }
    }
}
