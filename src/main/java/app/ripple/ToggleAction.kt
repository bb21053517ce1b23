/*
 * Flips the Boolean held in owner.h each time it is invoked.
 */
package app.ripple

import app.ripple.b_2

class ToggleAction(
    val owner: b_2,
) : Function0<Unit> {
    override operator fun invoke() {
        val state = owner.h
        state.value = !(state.value as Boolean)
    }
}
