/*
 * Binds the empty-events row by giving its create button a click action; a tap goes through
 * EmptyEventClickLambda to this model's delegate, which hears of it via onEventClick.
 */
package app.profile

import app.gradient.setClickAction
import app.ui.base.ViewBindingModel
import app.ui.binding.CreateButtonBinding
import com.sytazo.app.R
import androidx.viewbinding.ViewBinding

data class EmptyEventProfileViewHolder(
    val b: Boolean = true,
    val delegate: EventClickListener,
    ) : ViewBindingModel<CreateButtonBinding>(R.layout.viewholder_empty_events) {

    interface EventClickListener {
        fun onEventClick()
    }

    override fun bindBinding(binding: CreateButtonBinding) {
        binding as CreateButtonBinding
        binding.buttonCreate.setClickAction(EmptyEventClickLambda(this))
    }
}
