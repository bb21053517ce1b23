/*
 * Shows one friend with a name, an avatar and a checkbox for picking share recipients, and passes
 * taps to a delegate as a user plus the wanted selection. The shown check state is taken from
 * isSelected on each bind. equals and hashCode compare user, isSelected and delegate, so two
 * models with the same values count as the same.
 */
package app.share

import com.sytazo.app.R
import com.sytazo.app.models.User
import com.sytazo.app.ui.epoxy.controllers.ShareEventEpoxyController
import app.gradient.applyUserName
import app.gradient.setClickAction
import avatar.loadAvatar
import app.ui.base.ViewBindingModel
import app.ui.binding.UserSelectItemBinding

class ShareFriendsViewHolder constructor(val user: User, val isSelected: Boolean, delegate: ShareEventEpoxyController.Delegate) : ViewBindingModel<UserSelectItemBinding>(R.layout.viewholder_friends_invite) {
    /**
     * Assigning the controller's Delegate here compiles only because that type is a subtype of
     * ShareFriendsDelegate.
     */
    val delegate: ShareFriendsDelegate = delegate

    override fun bind(viewBinding: UserSelectItemBinding) {
        viewBinding.textViewDisplayName.applyUserName(user, "EMPTY")
        viewBinding.checkBox.isChecked = isSelected
        viewBinding.imageViewAvatar.loadAvatar(user)
        // The row reports the opposite of the checkbox state and the checkbox reports its own state
        // after the click, then clear
        // the box; the checked state shown afterwards comes from isSelected on the next bind.
        viewBinding.root.setClickAction {
            delegate.onFriendStateUpdate(user, !viewBinding.checkBox.isChecked)
            viewBinding.checkBox.isChecked = false
        }
        viewBinding.checkBox.setClickAction {
            delegate.onFriendStateUpdate(user, viewBinding.checkBox.isChecked)
            viewBinding.checkBox.isChecked = false
        }
    }

    /**
     * Compares the same three fields that hashCode uses, so equal models always produce equal
     * hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ShareFriendsViewHolder) {
            return false
        }
        if (user != other.user) {
            return false
        }
        if (isSelected != other.isSelected) {
            return false
        }
        if (delegate != other.delegate) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = user.hashCode()
        // A selected row adds 1 before the next multiply: with a user hash of 5, 31 * 5 + 1 = 156,
        // and the result is then 31 * 156 plus the delegate hash.
        result = 31 * result + if (isSelected) 1 else 0
        result = 31 * result + delegate.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShareFirendsViewHolder(user=" + user + ", isSelected=" + isSelected + ", delegate=" + delegate + ")"
    }

    interface ShareFriendsDelegate {
        fun onFriendStateUpdate(user: User, isSelected: Boolean)
    }
}
