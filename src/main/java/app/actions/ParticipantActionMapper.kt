/*
 * An RxJava Action that performs one of six deferred steps, chosen by list_id_code. For each case
 * it casts function and observerList to the types that case needs. The steps are: remove a Room
 * invalidation observer, update an event's interested count and publish an EventStarChange, set
 * the user type from an EarlyAccessReason, remove a requester from a participant list and post 4,
 * delete an account, or unfollow a profile.
 */
package app.actions

import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import com.sytazo.app.models.billing.EarlyAccessReason
import com.sytazo.app.models.dto.EventParticipantsDTO
import com.sytazo.app.ui.event.ParticipantListViewModel
import com.sytazo.app.ui.event.RemoveRequesterLambda
import com.sytazo.app.ui.profile.DeleteProfileViewModel
import com.sytazo.app.ui.profile.ProfileViewModel
import androidx.room.RoomDatabase as SqlDatabase
import app.planning.action.EventStarChange
import io.reactivex.rxjava3.functions.Action
import app.gradient.LiveDataUtils
import app.events2.BillingRepository
import app.events2.EventRepositoryImpl

/**
 * Callers must pair list_id_code with matching argument types. A mismatch fails with
 * ClassCastException only when run is called, and any code other than 0 to 4 takes the unfollow
 * branch.
 */
class ParticipantActionMapper(val list_id_code: Int, val function: Any, val observerList: Any) : Action {
    override fun run() {
        when(list_id_code) {
            0 -> (function as SqlDatabase).invalidationTracker.removeObserver(observerList as androidx.room.InvalidationTracker.Observer)
            1 -> {
                val thisRef: Event = function as Event
                val repository = observerList as EventRepositoryImpl
                thisRef.incrementInterestedCount(false)
                repository.eventUpdates.publish(EventStarChange(false, thisRef))
            }
            2 -> {
                val repository = function as BillingRepository
                val reason = observerList as EarlyAccessReason
                repository.userManager.setUserType(reason.userType)
            }
            3 -> {
                val thisRef: ParticipantListViewModel.ViewModel = function as ParticipantListViewModel.ViewModel
                val dto = observerList as EventParticipantsDTO
                LiveDataUtils.update(thisRef.mNestedData, RemoveRequesterLambda(dto))
                thisRef.mShowSuccess.postValue(4)
            }
            4 -> DeleteProfileViewModel.deleteAccount((function as DeleteProfileViewModel), observerList as String)
            else -> ProfileViewModel.unfollowProfile(function as ProfileViewModel, observerList as User)
        }
    }
}
