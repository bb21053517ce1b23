/*
 * Binds one contact to a contact row: the name, a line counting the contact's other entries, an
 * avatar image or initial letter, a starred marker and a share button. Each optional view is
 * explicitly shown or hidden in both branches on every bind, so a binding reused for another
 * contact keeps nothing from the last one. equals and hashCode use the same six constructor
 * values. Two models are therefore equal only when all six match, including the activity and the
 * hashcode value.
 */
package contact.holders

import android.app.Activity
import androidx.viewbinding.ViewBinding
import app.gradient.setClickAction
import app.ui.base.ViewBindingModel
import app.ui.binding.UserRowBinding as ViewholderContactBinding
import com.bumptech.glide.Glide
import com.sytazo.app.R
import com.sytazo.app.models.Contact
import com.sytazo.app.models.Event
import images.RequestOptionsFactory
import app.util.hide
import app.util.show

class ContactPhoneModel(val contact: Contact,
                        val activity: Activity,
                        val inviteLink: String,
                        val from: String,
                        val event: Event?,
                        val hashcode: Int) : ViewBindingModel<ViewholderContactBinding>(R.layout.viewholder_contact) {

    override fun bind(binding: ViewholderContactBinding) {
        binding as ViewholderContactBinding
        val context = binding.root.context

        val name = contact.displayName
        binding.itemRowName.text = name

        // One is subtracted from contactCount before choosing the text. A contactCount of 3 gives
        // count 2 and the plural string formatted with 2. A contactCount of 2 gives the single
        // string. A contactCount of 1 or less hides the line.
        val count = contact.contactCount - 1
        binding.textViewPhoneNumber.apply {
            if (count > 0) {
                show()
                // Exactly one uses its own string with no number. Any larger count fills the
                // plural format string with that count.
                text = if (count == 1) {
                    context.getString(R.string.friend_contact_on_sytazo_single)
                } else {
                    context.getString(R.string.friend_contact_on_sytazo).format(contact.contactCount - 1)
                }
            } else {
                hide()
            }
        }

        val avatar = binding.itemRowAvatar
        val avatarText = binding.textViewName
        // The photo wins over the thumbnail. The letter fallback is used only when both are null.
        when {
            contact.photo != null -> {
                avatarText.hide()
                Glide.with(context).load(contact.photo)
                        .apply(RequestOptionsFactory.avatarOptions())
                        .into(avatar)
            }
            contact.thumbnail != null -> {
                avatarText.hide()
                Glide.with(context).load(contact.thumbnail)
                        .apply(RequestOptionsFactory.avatarOptions())
                        .into(avatar)
            }
            else -> {
                // No image available: show the first letter of the name instead
                avatarText.show()
                val avatarName: String? = contact.displayName
                // A null or empty display name gives an empty letter instead of calling
                // subSequence on nothing; "Anna" gives "A".
                val c = if (avatarName?.isNotEmpty() == true) {
                    avatarName.subSequence(0, 1).toString()
                } else {
                    ""
                }
                avatarText.text = c

                Glide.with(context).load("").into(avatar)
            }
        }

        // Both branches set visibility, so the marker never keeps the state from an earlier bind.
        if (contact.starred) {
            binding.imageViewStarred.show()
        } else {
            binding.imageViewStarred.hide()
        }

        // A new handler holding this model and the row's context is created on every bind.
        binding.button3.setClickAction(ContactShareClickHandler(this, context))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactPhoneModel) return false

        if (contact != other.contact) return false
        if (activity != other.activity) return false
        if (inviteLink != other.inviteLink) return false
        if (from != other.from) return false
        if (event != other.event) return false
        return hashcode == other.hashcode
    }

    /**
     * Combines the same fields as equals in the same order, multiplying by 31 at each step. A null
     * event adds 0.
     */
    override fun hashCode(): Int {
        var result = contact.hashCode()
        result = 31 * result + activity.hashCode()
        result = 31 * result + inviteLink.hashCode()
        result = 31 * result + from.hashCode()
        result = 31 * result + (event?.hashCode() ?: 0)
        result = 31 * result + hashcode
        return result
    }

    override fun toString(): String {
        return "ContactViewHolder(contact=$contact, activity=$activity, inviteLink=$inviteLink, from=$from, event=$event, hashcode=$hashcode)"
    }
}
