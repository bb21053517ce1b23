/*
 * Bridges the builder's overlay animation enum and IndexedBalloonAnimation: reading wraps the
 * enum's ordinal, and writing sets the enum from the wrapper's overlayAnimation().
 */
package app.tooltip

import com.skydoves.balloon.Balloon
import ip.IndexedBalloonAnimation

/** The way the balloon's overlay comes in, under the name the tooltips set it by. */
var Balloon.Builder.I: IndexedBalloonAnimation
    get() = IndexedBalloonAnimation(balloonOverlayAnimation.ordinal)
    set(value) {
        balloonOverlayAnimation = value.overlayAnimation()
    }
