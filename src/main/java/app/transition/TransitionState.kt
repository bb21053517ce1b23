/*
 * Stores nothing itself: each property reads and writes the matching field of shared, so a reset
 * through these names clears the same screenshot and centre the reveal keeps.
 */
package app.transition

import android.graphics.Bitmap

/**
 * The dark-mode reveal's shared state (the screenshot and the circle's centre), under the names
 * the reveal's end listener resets it by; the values live in shared/RevealState.kt.
 */
object TransitionState {
    var transitionImage: Bitmap?
        get() = shared.screenshot
        set(value) { shared.screenshot = value }

    var transitionX: Int
        get() = shared.circleX
        set(value) { shared.circleX = value }

    var transitionY: Int
        get() = shared.circleY
        set(value) { shared.circleY = value }
}
