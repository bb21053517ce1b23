/*
 * Runs one of three updates chosen by type, with the constructor arguments cast to types that
 * differ per branch. Type 1, set by the secondary constructor, posts participant rating messages.
 * Type 0 stamps and approves a participant. Any other value replaces a message.
 */
package app.events2

import app.data.local.MessageImpl as MessageRepositoryImpl
import app.planning.action.ApproveParticipant
import app.planning.action.EventRatingsMessage
import app.planning.action.RatingMessage
import com.sytazo.app.models.Event
import com.sytazo.app.models.Message
import com.sytazo.app.models.dto.EventParticipantsDTO
import com.sytazo.app.models.rating.ParticipantRatingParam
import io.reactivex.rxjava3.functions.Action
import java.io.Serializable
import java.util.Date

/**
 * A mismatch between type and the runtime argument types fails with ClassCastException inside run.
 */
class ParticipantUpdateAction (val context: Any, val  requesterId: Any, val data: Serializable, val type: Int) : Action {
    constructor(
        requesterId: EventRepositoryImpl,
        context:  String,
        data: ParticipantRatingParam
    ) : this(context, requesterId, data, 1)

    override fun run() {
        when (type) {
            1->  {
                val  owner  = requesterId as EventRepositoryImpl
                val event = context as String
                val value  = data as ParticipantRatingParam

                owner.userStore.reducePlanning(EventRatingsMessage(event))
                // The participant parameter fills the first slot; ReferralRewardAction fills the
                // second with a host rating.
                owner.userStore.reducePlanning(RatingMessage(value, null))
            }
            // Branches are tested in order, so 1 is taken above, this catches every value except 0
            // and 1, and else is reached only for 0.
            !in 0..1-> {
                val data = context as MessageRepositoryImpl
                val param = requesterId as Message
                val result = this.data as Message
                // Subscribed without handlers, so completion and errors are not observed here.
                data.replaceMessage(result, param).subscribe()
            }
            else->{
                val  owner  = requesterId as EventRepositoryImpl
                val data = context as EventParticipantsDTO
                val  event = this.data as Event
                // The DTO is stamped with the current time before the approval message carries it.
                data.updated = Date()

                owner.userStore.reducePlanning(ApproveParticipant(event, data))
            }

        }

    }
}
