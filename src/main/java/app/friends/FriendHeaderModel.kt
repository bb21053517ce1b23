/*
 * A list-row model that writes the pending-request count into a format string on bind and sends
 * taps on the whole row to a DispatchingClickListener holding this model.
 */
package app.friends

import app.listener.DispatchingClickListener
import app.ui.base.ViewBindingModel
import app.ui.binding.HeaderBinding
import com.sytazo.app.R

/**
 * Head of my friends list: the number of follow requests waiting; a tap opens them.
 */
class FriendHeaderModel(
    val count: Int,
    val listener: FriendHeaderListener
) : ViewBindingModel<HeaderBinding>(R.layout.viewholder_friends_request_header) {

    interface FriendHeaderListener {
        /** The header was tapped: show the pending follow requests. */
        fun onItemClick()
    }

    override fun bind(binding: HeaderBinding) {
        val context = binding.root.context
        binding.textViewHeader.text = String.format(context.getString(R.string.friends_request_header_format), count)
        binding.root.setOnClickListener(DispatchingClickListener(this, 5))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FriendHeaderModel) return false
        // Equal only with the same count and the same listener, so a new count gives a different
        // model.
        return count == other.count && listener == other.listener
    }

    /**
     * 31 times the count plus the listener's hash; example: count 2 with a listener hash of 7
     * gives 69.
     */
    override fun hashCode(): Int = 31 * count + listener.hashCode()
}
