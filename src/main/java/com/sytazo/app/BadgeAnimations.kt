/*
 * Keeps each drawer badge's last view, and one reusable pulse animator per badge, in the
 * BadgeViews singleton. That way the GradientAnimations extensions that start an animation and the
 * properties that later cancel it reach the same objects. Starting a gradient records the view
 * before running its set, and the matching cancel property stops that set only if a view was
 * recorded. Each scale animator is created once and restarted in place, and every restart replaces
 * the previous update listener.
 */
package com.sytazo.app

import android.animation.ValueAnimator
import android.view.View
import app.gradient.GradientAnimations
import com.gigamole.quatrograde.QuatroGradeView

/*
 * The map drawer's badge animations, on GradientAnimations: each badge (messages, profile,
 * events, notifications) runs one of the gradient sets behind its count and a slow pulse of its
 * size; the map stops the others before the notification badge starts.
 */

/** cancels one badge's animation (its gradient set or its pulse) */
class BadgeAnimation(private val stop: () -> Unit) {
    fun cancel() = stop()
}

/**
 * Process-wide state: each view slot is null until its first start call and then holds the last
 * view passed in, replaced by the next start.
 */
internal object BadgeViews {
    var message: QuatroGradeView? = null
    var profile: QuatroGradeView? = null
    var event: QuatroGradeView? = null
    val messageScale: ValueAnimator = pulse()
    val profileScale: ValueAnimator = pulse()
    val eventScale: ValueAnimator = pulse()

    /** 1.0 to 1.1 and back, every 1.2 s, until cancelled */
    private fun pulse(): ValueAnimator = ValueAnimator.ofFloat(1.0f, 1.1f).apply {
        duration = 600L
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
    }

    /**
     * Cancels and drops the old listeners first, so a restart on the same or another view leaves
     * exactly one listener scaling one view; at half the duration the default easing gives 0.5, so
     * both scales read 1.05.
     */
    fun start(animator: ValueAnimator, view: View) {
        animator.cancel()
        animator.removeAllUpdateListeners()
        animator.addUpdateListener {
            val scale = it.animatedValue as Float
            view.scaleX = scale
            view.scaleY = scale
        }
        animator.start()
    }
}

fun GradientAnimations.animateMessageGradient(view: QuatroGradeView) {
    BadgeViews.message = view
    animateSetTwo(view)
}

fun GradientAnimations.animateMessageScale(view: QuatroGradeView) = BadgeViews.start(BadgeViews.messageScale, view)

fun GradientAnimations.animateProfileGradient(view: QuatroGradeView) {
    BadgeViews.profile = view
    animateSetThree(view)
}

fun GradientAnimations.animateProfileScale(view: QuatroGradeView) = BadgeViews.start(BadgeViews.profileScale, view)

fun GradientAnimations.animateEventGradient(view: QuatroGradeView) {
    BadgeViews.event = view
    animateSetFive(view)
}

fun GradientAnimations.animateEventScale(view: QuatroGradeView) = BadgeViews.start(BadgeViews.eventScale, view)

/** the notification badge's gradient */
fun GradientAnimations.animateNotification(view: QuatroGradeView) = animateSetFour(view)

/**
 * A new BadgeAnimation is built on every read, but its lambda reads BadgeViews.message when cancel
 * runs, not when the property is read, so it stops whichever view was started last.
 */
val GradientAnimations.messageGradientAnimator: BadgeAnimation
    get() = BadgeAnimation { BadgeViews.message?.let { cancelSetTwo(it) } }

/**
 * Cancelling the shared animator stops the pulse and leaves the view at whatever scale it had
 * reached, anywhere from 1.0 to 1.1.
 */
val GradientAnimations.messageScaleAnimator: BadgeAnimation
    get() = BadgeAnimation { BadgeViews.messageScale.cancel() }

val GradientAnimations.profileGradientAnimator: BadgeAnimation
    get() = BadgeAnimation { BadgeViews.profile?.let { cancelSetThree(it) } }

val GradientAnimations.profileScaleAnimator: BadgeAnimation
    get() = BadgeAnimation { BadgeViews.profileScale.cancel() }

val GradientAnimations.eventGradientAnimator: BadgeAnimation
    get() = BadgeAnimation { BadgeViews.event?.let { cancelSetFive(it) } }

val GradientAnimations.eventScaleAnimator: BadgeAnimation
    get() = BadgeAnimation { BadgeViews.eventScale.cancel() }
