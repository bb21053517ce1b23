/*
 * Observes whether the empty filter result button should show, and drives its visibility from that
 * flag.
 */
package com.sytazo.app

import android.view.View

/** Fades the empty filter result button in, or hides it. */
internal class EmptyFilterResultObserver(
    private val activity: MainActivity,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        val binding = activity.binding
        // Showing fades the button in. Hiding sets GONE at once, which also frees its layout
        // space.
        if (visible) {
            activity.animateFade(binding.buttonEmptyFilterResult, true)
        } else {
            binding.buttonEmptyFilterResult.visibility = View.GONE
        }
    }
}
