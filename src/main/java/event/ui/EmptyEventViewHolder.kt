/*
 * Shows the empty-events row. When boolean is false it hides the secondary text and the create
 * button and shows the empty-event message; otherwise it shows both and restores the layout's
 * original text. The create button forwards clicks to the delegate's onCreateClick.
 */
package event.ui

import android.view.View
import app.gradient.setHapticDebouncedClick
import app.ui.base.ViewBindingModel
import app.ui.binding.CreateButtonBinding
import com.sytazo.app.R

data class EmptyEventViewHolder(
    val delegate: EmptyEventDelegate,
    val boolean: Boolean
) : ViewBindingModel<CreateButtonBinding>(
    R.layout.viewholder_empty_events
) {
    interface EmptyEventDelegate {
        fun onCreateClick()
    }

    override fun bind(binding: CreateButtonBinding) {
        val button = binding.buttonCreate
        // The layout's text of textView22 is kept on first bind so a reused view can restore it
        // when boolean is true.
        if (binding.textView22.tag == null) binding.textView22.tag = binding.textView22.text
        if (!boolean) {
            binding.textView23.visibility = View.GONE
            button.visibility = View.GONE
            binding.textView22.text = binding.root.context.getString(R.string.event_empty)
        } else {
            binding.textView23.visibility = View.VISIBLE
            button.visibility = View.VISIBLE
            // as? yields null if the tag holds a non-text value, which leaves the text empty.
            binding.textView22.text = binding.textView22.tag as? CharSequence
        }
        // The click handler is set on every bind, even when the button is hidden.
        button.setHapticDebouncedClick { delegate.onCreateClick() }
    }
}
