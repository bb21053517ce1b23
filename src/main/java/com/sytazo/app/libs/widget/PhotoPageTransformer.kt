/*
 * Fades and shrinks each page according to its distance from the centre.
 */
package com.sytazo.app.libs.widget

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Page transformer of the photo pagers: the page leaving fades and shrinks a little while the
 * next one slides in over it.
 */
class PhotoPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // Example: position -0.5 gives alpha 0.75 and scale 0.95; at a distance of 1 or more the
        // page stays at alpha 0.5 and scale 0.9.
        val offset = abs(position).coerceAtMost(1f)
        page.alpha = 1f - offset * FADE
        val scale = 1f - offset * SHRINK
        page.scaleX = scale
        page.scaleY = scale
    }

    companion object {
        private const val FADE = 0.5f
        private const val SHRINK = 0.1f
    }
}
