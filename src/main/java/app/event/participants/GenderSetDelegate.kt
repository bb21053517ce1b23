/*
 * Forwards a chosen gender value to CreateEventViewModel.onGenderSet. Any other BaseViewModel
 * receiver fails the cast on invocation.
 */
package app.event.participants

import com.sytazo.app.ui.base.BaseViewModel
import com.sytazo.app.ui.event.CreateEventViewModel

/**
 * Function-reference shim for gender-restriction toggles.
 */
class GenderSetDelegate(
    private val receiver: BaseViewModel,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        (receiver as CreateEventViewModel).onGenderSet(p1)
    }
}
