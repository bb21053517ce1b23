/*
 * Runs one of three completions chosen by type, casting its untyped arguments per branch. Values
 * outside 0..1 show a referral reward, 1 posts an event join through BillingRepository, and 0
 * posts host rating messages.
 */
package app.events2

import app.di.AppComponentAccessors
import app.planning.action.EventJoinMessage
import app.planning.action.EventRatingsMessage
import app.planning.action.RatingMessage
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import com.sytazo.app.models.rating.HostRatingParam
import com.sytazo.app.models.referral.Reward
import com.sytazo.app.ui.referral.BottomSheetReferralViewModel
import io.reactivex.rxjava3.functions.Action
import java.io.Serializable

class ReferralRewardAction(val context: Any, val data: Serializable, val messageId: Any, val type: Int) : Action {

    override fun run() {
        when (type) {
            // This is tested before 1 and else, so every type except 0 and 1 lands here, and else
            // means exactly 0.
            !in 0..1 -> {
                val event = context  as  BottomSheetReferralViewModel.ViewModel
                val owner = data as Reward
                val  result = messageId  as AppComponentAccessors
                // postValue lets this run off the main thread. The reward is shown, a reward
                // refetch is signalled, and then a device refresh is requested.
                event.showRewardSuccess.postValue(owner)
                event.fetchRewards.onNext(true)
                result.getDeviceRepository().requestRefresh()
            }
            1 -> {
                val  owner  = context as BillingRepository
                val event = data as Event
                val id =  messageId as User
                // This branch reduces through BillingRepository.userSubject, not through an
                // EventRepositoryImpl store.
                owner.userSubject.reducePlanning(EventJoinMessage(event, id))
            }
            else -> {

                val  context = context as EventRepositoryImpl
                val event =  data as String
                val  data2 = messageId as HostRatingParam
                context.userStore.reducePlanning(EventRatingsMessage(event))
                // The host rating fills the second slot, leaving the participant slot null.
                context.userStore.reducePlanning(RatingMessage(null, data2))
            }
        }
    }

}
