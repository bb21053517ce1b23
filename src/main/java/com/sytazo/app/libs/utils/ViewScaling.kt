package com.sytazo.app.libs.utils

import android.view.View

/**
 * Shows a view growing from nothing (shouldScaleIn) or hides it shrinking to nothing, over
 * duration ms after delay ms.
 */
fun View.scaleIn(shouldScaleIn: Boolean, duration: Int, delay: Int) {
    animate().cancel()
    if (shouldScaleIn) {
        scaleX = 0f
        scaleY = 0f
        visibility = View.VISIBLE
        animate().scaleX(1f).scaleY(1f).setDuration(duration.toLong()).setStartDelay(delay.toLong()).start()
    } else {
        animate().scaleX(0f).scaleY(0f).setDuration(duration.toLong()).setStartDelay(delay.toLong())
            .withEndAction { visibility = View.GONE }
            .start()
    }
}

