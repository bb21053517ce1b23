/*
 * A thin wrapper that passes its five arguments straight to the Java ViewAnimations helper.
 */
package app.event.anim

import android.widget.FrameLayout

/**
 * The fade of the app's ViewAnimations under the parameter names the event screen passes
 * (viewToFade, fadeIn, duration, delay, call): fades the layout in or out over duration ms after
 * delay ms, hiding it at the end when call is set.
 */
object ViewAnimations {
    /**
     * The arguments are forwarded in the same order, unchanged.
     */
    fun fadeLayout(viewToFade: FrameLayout, fadeIn: Boolean, duration: Int, delay: Int, call: Boolean) {
        // The Java helper takes the duration as its "delay" and the start delay as its "time".
        com.sytazo.app.libs.utils.ViewAnimations.fadeLayout(viewToFade, fadeIn, duration, delay, call)
    }
}
