/*
 * Callback that copies a Boolean onto the create-event switch; a null value throws because of the
 * !! assertion.
 */
package app.event.participants

import app.ui.binding.CreateEventBinding

class CheckedBinder(private val fragment: CreateEventFragment) :
    Function1<Boolean?, Unit> {

    override fun invoke(p1: Boolean?): Unit {
        (fragment.binding as CreateEventBinding).switchMelteLin.isChecked = p1!!
        return Unit
    }

}
