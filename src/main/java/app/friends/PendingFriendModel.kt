/*
 * A list-row model that binds one requester's avatar, name and locality and wires the accept and
 * decline taps to listener objects given this model and the binding. An avatar tap reaches the
 * profile only when the listener also implements FriendsModel.OpenProfileListener; with any other
 * listener it does nothing.
 */
package app.friends

import androidx.fragment.app.FragmentActivity
import app.event.participants.ChipClickListener
import app.event.participants.TaggedClickListener
import app.gradient.applyUserName
import app.gradient.setDebouncedClick
import app.ui.base.ViewBindingModel
import app.ui.binding.ConnectionRequestBinding
import avatar.AvatarLoader
import com.sytazo.app.R
import com.sytazo.app.models.User

/**
 * One follow request waiting for my answer: the requester, with accept and decline buttons.
 * The buttons show their loader from the tap until the list is built again without the row.
 */
class PendingFriendModel(
    val item: User,
    val activity: FragmentActivity,
    val listener: PendingFriendListener
) : ViewBindingModel<ConnectionRequestBinding>(R.layout.viewholder_friend_request) {

    /** The requester's id, the one the decline is sent for. */
    val id: String
        get() = item.id

    interface PendingFriendListener {
        fun onAcceptRequest(user: User)
        fun onDeclineRequest(id: String)
    }

    override fun bind(binding: ConnectionRequestBinding) {
        AvatarLoader.load(binding.avatarImage, item)
        applyUserName(binding.userNameText, item, "friends")
        // A user without a location gets an empty line rather than a recycled row's text.
        binding.locationText.text = item.location?.locality ?: ""
        // Both buttons are set to state 1 on every bind, so a recycled row starts from the same
        // state whatever it showed before.
        binding.buttonAccept.setState(1)
        binding.buttonDecline.setState(1)
        binding.buttonDecline.setText(activity.getString(R.string.friends_request_decline))
        // The accept tap goes on the inner button, which may be null, and then no accept listener
        // is set; decline is tapped on its own view.
        binding.buttonAccept.button?.setOnClickListener(ChipClickListener(2, this, binding))
        binding.buttonDecline.setOnClickListener(TaggedClickListener(3, this, binding))
        binding.avatarImage.setDebouncedClick { (listener as? FriendsModel.OpenProfileListener)?.onOpenProfile(item) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingFriendModel) return false
        return item == other.item && listener == other.listener
    }

    override fun hashCode(): Int = 31 * item.hashCode() + listener.hashCode()
}
