/*
 * Shows a single text row saying that users are blocked. The list of users is the item's only
 * state: equality and hash code compare that list alone, and bindBinding reads its size to pick
 * the message.
 */
package app.event.participants

import androidx.viewbinding.ViewBinding
import app.ui.base.ViewBindingModel
import app.ui.binding.TextItemBinding
import com.sytazo.app.R
import com.sytazo.app.models.User

class BlockedUsersItem(val authBlockedUserUserIds: List<User>) :
    ViewBindingModel<TextItemBinding>(R.layout.viewholder_event_user_blocked) {

    /**
     * Two items are equal when their user lists are equal element by element, whichever list
     * instance each holds.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlockedUsersItem) return false

        if (authBlockedUserUserIds != other.authBlockedUserUserIds) return false

        return true
    }

    override fun hashCode(): Int {
        return authBlockedUserUserIds.hashCode()
    }

    override fun toString(): String {
        return "BlockedUserInfoModel(authBlockedUserUserIds=$authBlockedUserUserIds)"
    }

    override fun bindBinding(binding: TextItemBinding) {
        binding as TextItemBinding

        val context = binding.rootView.context
        val size = authBlockedUserUserIds.size

        // With exactly one user, the single-user string is formatted with that user's name. Any
        // other size, including an empty list, shows the plural string with no names.
        when {
            size == 1 -> {
                val message = context.getString(R.string.event_user_blocked_single)
                binding.textViewText.text = String.format(message, authBlockedUserUserIds.first().name)
            }
            else -> {
                val message = context.getString(R.string.event_user_blocked_multiple)
                binding.textViewText.text = message
            }
        }
    }

}
