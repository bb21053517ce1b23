/*
 * Row shown when an event has no comments; it inflates a fixed layout and binds no data.
 */
package app.event.detail

import com.sytazo.app.R
import app.ui.base.ViewBindingModel
import app.ui.binding.RowItemBinding

data class EventEmptyCommentViewHolderModel(val string: String = "") : ViewBindingModel<RowItemBinding>(R.layout.viewholder_empty_events_comments) {

    override fun bindBinding(binding: RowItemBinding) {
        // Static layout, nothing to bind
    }
}
