/*
 * One helper that brings a switch to a wanted state without replaying its toggle animation.
 */
package views

import android.widget.CompoundButton

/**
 * Sets a switch's state without animating it, and only when it differs, so a switch already in the
 * wanted state does not call its change listener again.
 */
fun setCheckedQuietly(button: CompoundButton, checked: Boolean) {
    if (button.isChecked != checked) {
        button.isChecked = checked
    }
    // Runs even when the state did not change, so a drawable that is mid-animation also snaps to
    // its end.
    button.jumpDrawablesToCurrentState()
}
