/*
 * Binds one event participant row: avatar, name, an interest-based background and stats, then
 * type-specific content chosen by the type string. That content is the joined date, the request
 * expiry with accept, decline and cancel controls, or a bare row. The row acts on nothing itself;
 * every button, the row tap and each popup menu item forwards to the ParticipantActions delegate.
 * bindBinding first sets visibility for the type, then assigns click handlers shared by all types,
 * and only after that disables them when a request action is pending. That last step must stay
 * after the shared assignments or it would be overwritten. showMenu and disableButtonClicks live
 * in the companion so other click wrappers can reach them with just a model and a binding.
 */
package app.event.participants

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import avatar.AvatarLoader
import app.ui.base.ViewBindingModel
import com.sytazo.app.R
import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import com.sytazo.app.models.dto.EventParticipantsDTO
import app.ui.binding.RequestItemBinding
import app.expandable.ExpandableText
import app.gradient.applyUserName
import app.gradient.buildStatisticsText
import app.gradient.setClickAction
import app.gradient.setDebouncedClick
import app.gradient.setHapticDebouncedClick
import interests.InterestResources
import androidx.appcompat.widget.PopupMenu as PopupMenuBuilder
import app.util.hide
import app.util.setVisible
import app.util.show
import java.util.Date
import java.util.Locale

/**
 * As a data class, equality and hashCode compare all six constructor values, including activity
 * and delegate, not just the participant data.
 */
data class EventParticipantModel(val activity: FragmentActivity,
                                 val participant: EventParticipantsDTO,
                                 private val loadingState: EventParticipantsDTO.RequestStatusPending?,
                                 private val type: String,
                                 val delegate: ParticipantActions,
                                 private val event: Event) : ViewBindingModel<RequestItemBinding>(R.layout.viewholder_event_participant) {

    /**
     * Callbacks the row invokes on user input; the host that owns the event and participant list
     * implements them, and the row never changes the participant itself.
     */
    interface ParticipantActions {
        fun onCancelRequest(state: EventParticipantsDTO)
        fun onRequestClick(accepted: Boolean, state: EventParticipantsDTO)
        fun removeParticipant(state: Pair<EventParticipantsDTO, String>)
        fun openMessenger(user: User)
        fun onOpenProfile(user: User)
        fun setHastHost(user: User)
    }

    override fun bindBinding(binding: RequestItemBinding) {
        val binding = binding as RequestItemBinding
        val context = binding.rootLayout.context

        AvatarLoader.load(binding.imageViewAvatar, participant.user)
        applyUserName(binding.textViewUserName, participant.user, "event_participants")
        // The background resource is picked from the user's interest; a null user passes a null
        // interest to backgroundFor.
        binding.rootLayout.background = ContextCompat.getDrawable(binding.rootLayout.context, InterestResources.backgroundFor(participant.user?.interest))

        // Hidden up front so that only the participation_requested branch, with its own
        // conditions, can show the request message block.
        binding.requesterInfo.root.setVisible(false)
        // Stats text is built from the user; a null user or a blank result hides the stats view
        // instead of showing an empty line.
        val stats = participant.user?.buildStatisticsText()
        if (!stats.isNullOrBlank()) {
            binding.textViewStats.show()
            binding.textViewStats.text = stats
        } else binding.textViewStats.hide()

        // Only these three type strings are handled; any other value leaves the location,
        // requester containers and more icon as they were.
        when (type) {
            "participating" -> {
                binding.textViewLocation.show()
                // The joined date comes from participant.updated, formatted as weekday, day and
                // month, and is inserted into the string resource with String.format.
                binding.textViewLocation.text = binding.rootLayout.context.getString(R.string.event_participant_joined_date).format(DateUtils2.weekdayDayMonthFormat.format(participant.updated))
                binding.containerRequester.setVisible(false)
                binding.containerRequesterSelf.setVisible(false)
                // The overflow icon appears only when every condition holds: someone else's row on
                // the viewer's own upcoming, uncancelled, unpaid, not-ongoing event they take part
                // in. participant.user!! throws if the row has no user.
                binding.imageViewMore.setVisible(
                        !participant.user!!.isCurrentUser()
                                && !event.isPast()
                                && event.isNotCancel()
                                && event.isParticipant()
                                && !event.isOngoing()
                                && !event.isPaid()
                                && event.isOwnEvent()
                )
            }
            "participation_requested" -> {
                binding.textViewLocation.show()
                // A request row needs extra.expiresAt; the !! below throws if extra or expiresAt
                // is null.
                val expiresAt = participant.extra?.expiresAt
                val now = Date()
                // whole days until the request expires, counting the current one
                val seconds = Math.round(Math.abs((expiresAt!!.time - now.time) / 1000L).toFloat())
                val minutes = Math.round(Math.abs(seconds / 60).toFloat())
                val hours = Math.round(Math.abs(minutes / 60).toFloat())
                val daysLeft = Math.round(Math.abs(hours / 24).toFloat()) + 1
                val daysText = StringBuilder()
                if (daysLeft > 0) {
                    daysText.append(daysLeft)
                    daysText.append(" ")
                    // Exactly one day uses the singular resource. An expiry under 24 hours away
                    // truncates to 0 days and becomes 1, so it reads as one day.
                    if (daysLeft == 1) daysText.append(context.getString(R.string.day).lowercase(Locale.getDefault()))
                    else daysText.append(context.getString(R.string.days).lowercase(Locale.getDefault()))
                }
                binding.textViewLocation.text = binding.rootLayout.context.getString(R.string.event_participant_requested_date).format(daysText.toString())
                binding.imageViewMore.setVisible(false)
                // The accept/decline container is shown to the event owner, while the self
                // container is shown only when the row belongs to the current user.
                binding.containerRequester.setVisible(event.isOwnEvent())
                binding.containerRequesterSelf.setVisible(participant.user?.isCurrentUser() == true)
                // Labels are set and every spinner hidden first. The pending-state branch below
                // then blanks at most one label and shows its matching spinner.
                binding.buttonAccept.text = context.getText(R.string.accept)
                binding.buttonDecline.text = context.getText(R.string.decline)

                binding.loaderAccept.setVisible(false)
                binding.loaderDecline.setVisible(false)
                binding.loaderCancel.setVisible(false)
                val requestMessage = participant.extra?.requestMessage
                // The request message is shown only to the event owner, and only when it is
                // non-empty; ExpandableText then wires the see-more text and chevron to the body.
                if (event.isOwnEvent() && !requestMessage.isNullOrEmpty()) {
                    binding.requesterInfo.root.setVisible(true)
                    binding.requesterInfo.textViewBody.text = participant.extra?.requestMessage

                    ExpandableText(binding.requesterInfo.textViewBody,
                            binding.requesterInfo.textViewSeeMore,
                            binding.requesterInfo.imageViewChevron).bind()
                } else binding.requesterInfo.root.setVisible(false)

                // A pending action blanks its button's label, shows its spinner and disables all
                // clicks. The shared click setup after this when block reassigns every handler,
                // then disables them again while the action is pending.
                when (participant.state) {
                    EventParticipantsDTO.RequestStatusPending.DECLINE -> {
                        disableButtonClicks(binding)
                        binding.buttonDecline.text = ""
                        binding.loaderDecline.setVisible(true)
                    }
                    EventParticipantsDTO.RequestStatusPending.ACCEPT -> {
                        disableButtonClicks(binding)
                        binding.buttonAccept.text = ""
                        binding.loaderAccept.setVisible(true)
                    }
                    EventParticipantsDTO.RequestStatusPending.CANCEL -> {
                        disableButtonClicks(binding)
                        binding.buttonCancel.text = ""
                        binding.loaderCancel.setVisible(true)
                    }
                    EventParticipantsDTO.RequestStatusPending.NONE -> {
                        binding.imageViewMore.setDebouncedClick {
                            showMenu(this@EventParticipantModel, binding)
                        }
                        binding.buttonAccept.setHapticDebouncedClick { delegate.onRequestClick(true, participant) }
                        binding.buttonDecline.setHapticDebouncedClick { delegate.onRequestClick(false, participant) }
                        binding.buttonMessenger.setHapticDebouncedClick { delegate.openMessenger(participant.user!!) }
                        binding.buttonCancel.setHapticDebouncedClick { delegate.onCancelRequest(participant) }
                    }
                    else -> {}
                }

            }
            "interested" -> {
                // Interested rows show only the shared avatar, name and stats, with no location
                // text, requester controls or overflow icon.
                binding.textViewLocation.hide()
                binding.containerRequester.setVisible(false)
                binding.containerRequesterSelf.setVisible(false)
                binding.imageViewMore.setVisible(false)
            }
        }

        // These handlers run for every type and replace any assigned above; a pending request
        // action disables them again below.
        binding.imageViewMore.setDebouncedClick {
            showMenu(this@EventParticipantModel, binding)
        }

        binding.buttonAccept.setHapticDebouncedClick {
            delegate.onRequestClick(
                true,
                participant
            )
        }
        binding.buttonDecline.setHapticDebouncedClick {
            delegate.onRequestClick(
                false,
                participant
            )
        }
        binding.buttonMessenger.setHapticDebouncedClick {
            delegate.openMessenger(
                participant.user!!
            )
        }
        binding.buttonCancel.setHapticDebouncedClick {
            delegate.onCancelRequest(
                participant
            )
        }
        // A pending request action keeps the buttons inert until it completes.
        if (type == "participation_requested" && participant.state in listOf(
                EventParticipantsDTO.RequestStatusPending.DECLINE,
                EventParticipantsDTO.RequestStatusPending.ACCEPT,
                EventParticipantsDTO.RequestStatusPending.CANCEL)) {
            disableButtonClicks(binding)
        }
        // The row tap is never disabled by a pending action, so opening the profile still works;
        // participant.user!! is evaluated at tap time and throws if the user is null.
        binding.rootLayout.setClickAction {
            delegate.onOpenProfile(
                participant.user!!
            )
        }
    }

    companion object {
        /**
         * Each handler is replaced with an empty lambda rather than removed, and the views are not
         * disabled, so taps still arrive but do nothing. rootLayout is not touched here.
         */
        fun disableButtonClicks(binding: RequestItemBinding) {
            binding.imageViewMore.setDebouncedClick { }
            binding.buttonAccept.setHapticDebouncedClick { }
            binding.buttonDecline.setHapticDebouncedClick { }
            binding.buttonMessenger.setHapticDebouncedClick { }
            binding.buttonCancel.setHapticDebouncedClick { }
        }

        /**
         * The popup is anchored to the more icon and filled from the participant menu resource.
         * The listener returns true for the handled item ids and false for any other.
         */
        fun showMenu(model: EventParticipantModel, binding: RequestItemBinding) {
            val ppm = PopupMenuBuilder(binding.rootLayout.context, binding.imageViewMore)

            ppm.menuInflater.inflate(R.menu.event_menu_participant, ppm.menu)

            ppm.setOnMenuItemClickListener {
                when (it.itemId) {
                    // Both block actions forward to onCancelRequest with the participant; the menu
                    // has no separate block callback.
                    R.id.action_block -> {
                        model.delegate.onCancelRequest(model.participant)
                        true
                    }
                    R.id.action_delete_block -> {
                        model.delegate.onCancelRequest(model.participant)
                        true
                    }
                    // Make host, go to profile and send message each pass participant.user!!,
                    // which throws if the user is null when the item is tapped.
                    R.id.action_make_host -> {
                        model.delegate.setHastHost(model.participant.user!!)
                        true
                    }
                    R.id.action_go_to_profile -> {
                        model.delegate.onOpenProfile(model.participant.user!!)
                        true
                    }
                    R.id.action_send_message -> {
                        model.delegate.openMessenger(model.participant.user!!)
                        true
                    }
                    // Removal asks for confirmation first; activity must be a BaseActivity, since
                    // the cast and !! fail otherwise. The dialog callback's string is passed on
                    // paired with the participant, and only when the participant has a user.
                    R.id.action_remove_participant -> {
                        (model.activity as BaseActivity?)!!.displayDialog(
                            R.string.title_warning_event_remove_participant, R.string.description_warning_event_remove_participant, "",
                            R.string.remove, "",
                        ) { supportFragmentManager: FragmentManager, s: String ->
                            model.participant.user?.let { it1 ->
                                model.delegate.removeParticipant(
                                    Pair(
                                        model.participant,
                                        s
                                    )
                                )
                            }
                        }
                        true
                    }
                    else -> false
                }
            }
            ppm.show()
        }

    }
}
