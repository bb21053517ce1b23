package app.event.participants

import androidx.fragment.app.FragmentActivity
import app.ui.binding.ParticipateSheetBinding
import com.sytazo.app.models.Message
import com.sytazo.app.models.room.Room
import com.sytazo.app.models.dto.EventParticipantsDTO
import com.sytazo.app.models.unsplash.UnsplashLinks
import inputs.PreviewInputs

// The names the files of this package use for classes that live elsewhere

/** A follow request waiting for my answer. */
typealias PendingFriendModel = app.friends.PendingFriendModel

/** A message cell of the chat. */
typealias MessageCellModel = app.messenger.cells.MessageCellModel

/** The onboarding page where the user picks interests. */
typealias OnboardingInterestFragment = app.onboarding2.OnboardingInterestFragment

/** The event preview's actions (its view model's inputs). */
typealias InterestedEventFragment = PreviewInputs

/** A participant row's actions (accept or decline a request, remove, make host, ...). */
typealias ParticipantActions = EventParticipantModel.ParticipantActions

/** The link to the Unsplash page of a banner's author, with the referral parameters. */
val UnsplashLinks.fullLink: String
    get() = getFullLink()

/** Cancels the event; the comment and the reason are sent as given (null as empty). */
fun PreviewInputs.deleteEvent(comment: String?, reason: String?) = deleteEvent(comment.orEmpty(), reason.orEmpty())

/** The participate sheet's main button. */
val ParticipateSheetBinding.actionButton: com.sytazo.app.widget.Material2ButtonMatchWithLoader
    get() = buttonParticipate

/** The actions of a message cell (retry a failed message, delete). */
val MessageCellModel.listener: MessageRetry
    get() = MessageRetry(delegate)

/** Sends a failed message again; a cell without a message has nothing to send. */
class MessageRetry(private val actions: app.messenger.cells.MessageCellModel.MessageActions) {
    fun onMessageRetry(message: Message?, room: Room) {
        if (message != null) actions.onMessageRetry(message, room)
    }
}

/** The decline sheet of a participation request: a decline answers the request with false. */
fun showDeclineRequestSheet(
    activity: FragmentActivity,
    participant: EventParticipantsDTO,
    onRequest: (Boolean, EventParticipantsDTO) -> Unit
) = app.account.showDeclineRequestSheet(activity, participant) { declined, _ -> onRequest(false, declined) }

/** The interests' names, pictures and colours. */
typealias InterestResources = interests.InterestResources
