/*
 * Observer that sets the create-event public switch to each boolean value it receives.
 */
package app.event.participants

import app.ui.binding.CreateEventBinding

class PublicToggleHandler(
    private val fragment: CreateEventFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        (fragment.binding as CreateEventBinding).publicSwitch.isChecked = value
    }
}
