/*
 * Picks a balloon overlay animation by its position in the library enum. The default stores FADE's
 * ordinal, so the lookup returns FADE.
 */
package ip

import com.skydoves.balloon.BalloonOverlayAnimation

/** How a balloon's overlay comes in, by the index of its [BalloonOverlayAnimation] (0 none, 1 fade). */
open class IndexedBalloonAnimation(val index: Int) {
    /**
     * An index outside the enum's range throws ArrayIndexOutOfBoundsException.
     */
    fun overlayAnimation(): BalloonOverlayAnimation = BalloonOverlayAnimation.values()[index]
}

/** The default: the overlay fades in. */
class DefaultBalloonAnimation : IndexedBalloonAnimation(BalloonOverlayAnimation.FADE.ordinal)
