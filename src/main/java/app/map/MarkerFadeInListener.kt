/*
 * Makes a map marker visible when an animation using this listener starts, so the marker can stay
 * hidden until then.
 */
package app.map

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.google.android.gms.maps.model.Marker

class MarkerFadeInListener(private val marker: Marker) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        marker.isVisible = true
    }
}
