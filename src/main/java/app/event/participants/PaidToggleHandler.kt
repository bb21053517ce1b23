/*
 * Applies a paid on/off value to the create-event screen's fee field state and its paid switch.
 */
package app.event.participants

import app.ui.binding.CreateEventBinding

class PaidToggleHandler(

        private val fragment: CreateEventFragment
) : (Boolean?) -> Unit {

    override fun invoke(it: Boolean?) {
        // A null value throws here, so callers must pass true or false.
        it!!
        val fee = null
        fragment.updateFeeFieldState(it, fee)
        val viewBinding = fragment.binding as CreateEventBinding
        viewBinding.paidSwitch.isChecked = it
    }
}
