/*
 * Binds the promote-pro row so that tapping either the whole card or the editTextSearch view calls
 * the delegate's beAProClick with the support id and become-pro message from string resources. The
 * strings are read from the context when the click happens, not at bind time.
 */
package event.ui

import app.ui.base.ViewBindingModel
import app.ui.binding.SearchBarBinding
import app.gradient.setHapticDebouncedClick
import com.sytazo.app.R

data class PromoteProViewHolder(val delegate: PromoteProDelegate) : ViewBindingModel<SearchBarBinding>(R.layout.viewholder_promot_pro) {

    override fun bind(binding : SearchBarBinding) {
            val card = binding.root
            card.setHapticDebouncedClick { delegate.beAProClick(binding.root.context.getString(R.string.supportId),
                binding.root.context.getString(R.string.message_become_pro)) }
            val button = binding.editTextSearch
            button.setHapticDebouncedClick { delegate.beAProClick(binding.root.context.getString(R.string.supportId),
                binding.root.context.getString(R.string.message_become_pro)) }
    }

    interface PromoteProDelegate {
        fun beAProClick(supportId: String, title: String)
    }
}
