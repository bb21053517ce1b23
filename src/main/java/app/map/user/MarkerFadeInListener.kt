package app.map.user

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.google.android.gms.maps.model.Marker

/** makes the marker visible as soon as its fade-in animation starts */
class MarkerFadeInListener(val marker: Marker) : AnimatorListenerAdapter() {
    /**
     * Visibility is switched on at animation start, not at creation, so the marker stays hidden
     * during any start delay.
     */
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        marker.isVisible = true
    }
}
