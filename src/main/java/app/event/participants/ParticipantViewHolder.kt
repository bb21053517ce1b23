/*
 * Binds one participant DTO into a row. The avatar and interest icon come from the participant's
 * user, and the count label is always hidden. A click listener tagged 1 is attached only when
 * there is a user. The nested actions interface is what the row's click and the host's menu report
 * back to the owner.
 */
package app.event.participants

import androidx.fragment.app.FragmentActivity
import app.ui.base.BaseViewHolder
import app.ui.binding.InterestAvatarBinding
import app.util.ViewUtils
import avatar.AvatarLoader
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import com.sytazo.app.models.dto.EventParticipantsDTO

/**
 * One participant of an event's participant list: the avatar with the participant's interest;
 * a tap opens the participant's profile. The host's menu on the row (remove, make host) calls
 * [listener].
 */
class ParticipantViewHolder(
    val binding: InterestAvatarBinding,
    val delegate: ParticipantActions,
    val eventInfo: Event?,
    val owner: FragmentActivity
) : BaseViewHolder(binding.root) {

    interface ParticipantActions {
        fun onProfileClick(user: User)

        /** The host removes a participant: the user with the reason given. */
        fun onParticipantRemoveClick(user: Pair<*, *>)

        fun onSetHasHost(user: User)
    }

    /** The actions of the host's menu on this row. */
    val listener: ParticipantActions
        get() = delegate

    /** The participant the row shows; set on bind. */
    lateinit var participant: EventParticipantsDTO

    /**
     * item must be an EventParticipantsDTO, or the cast throws ClassCastException. The DTO is kept
     * in participant so later handlers on this row can read it.
     */
    override fun bind(item: Any?) {
        val participant = item as EventParticipantsDTO
        this.participant = participant
        val user = participant.user
        AvatarLoader.load(binding.imageViewAvatar, user)
        AvatarLoader.loadInterest(binding.imageViewInterest, user?.interest)
        ViewUtils.setVisible(binding.textViewCount, false)
        // A participant without a user has no profile to open, so this bind attaches no listener.
        if (user != null) {
            binding.root.setOnClickListener(TaggedClickListener(1, this, user))
        }
    }
}
