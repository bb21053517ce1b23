/*
 * Routes a gender picker string to onGenderSet, casting the stored BaseViewModel to
 * CreateEventViewModel on every call.
 */
package app.event.participants

import com.sytazo.app.ui.base.BaseViewModel
import com.sytazo.app.ui.event.CreateEventViewModel

/**
 * Function-reference shim for gender picker clicks.
 */
class GenderSetRef(
    private val receiver: BaseViewModel,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        (receiver as CreateEventViewModel).onGenderSet(p1)
    }
}
