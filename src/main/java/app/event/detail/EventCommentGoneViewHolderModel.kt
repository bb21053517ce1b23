/*
 * Shows a fixed layout and binds nothing, so every instance looks the same on screen. The string
 * field only takes part in the data class's equality and copying.
 */
package app.event.detail

import app.ui.base.ViewBindingModel
import app.ui.binding.RowItemBinding
import com.sytazo.app.R

/**
 * Shown instead of the comments when the user may not see the event's wall (not a participant of
 * a private wall); the layout holds the explanation.
 */
data class EventCommentGoneViewHolderModel(val string: String = "") :
    ViewBindingModel<RowItemBinding>(R.layout.viewholder_event_comments_gone) {

    override fun bindBinding(binding: RowItemBinding) {
        // Static layout, nothing to bind
    }
}
