/*
 * Scales a view in or out around its pivot with ViewPropertyAnimator and changes its visibility at
 * the matching end.
 */
package com.sytazo.app.libs.utils

import android.view.View

/**
 * Shows a view growing from nothing (enabled) or hides it shrinking to nothing, over
 * duration ms after startDelay ms.
 */
fun View.scaleIn(enabled: Boolean, duration: Int, startDelay: Int) {
    // Cancelling first also drops a pending hide's end action, so a hide cut short by a show never
    // sets GONE afterwards.
    animate().cancel()
    if (enabled) {
        // Showing always starts from zero scale, even when the view was already fully visible.
        scaleX = 0f
        scaleY = 0f
        visibility = View.VISIBLE
        animate().scaleX(1f).scaleY(1f).setDuration(duration.toLong()).setStartDelay(startDelay.toLong()).start()
    } else {
        animate().scaleX(0f).scaleY(0f).setDuration(duration.toLong()).setStartDelay(startDelay.toLong())
            .withEndAction { visibility = View.GONE }
            .start()
    }
}

