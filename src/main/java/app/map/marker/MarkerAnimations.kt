/*
 * Two animator listeners keep a map marker's bitmap in step with a view animation: the view held
 * by an IconGenerator is changed, then every frame renders it again and sets the result as the
 * marker's icon. MarkerAnimationListener only redraws, while SizeAnimationListener first resizes
 * an image to the animated value.
 */
package app.map.marker

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.map.MarkerFadeInListener
import app.repository.EventRepository
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.ui.IconGenerator
import com.sytazo.app.models.Event
import io.reactivex.rxjava3.core.Single

/**
 * While the selected marker's title fades and scales in, each frame redraws the marker's icon
 * from the generator, whose content view is [clusterIcon].
 */
class MarkerAnimationListener(
    private val marker: Marker,
    private val iconGenerator: IconGenerator,
    private val clusterIcon: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Each frame builds a new bitmap from the generator's current view, so whatever the
        // running animation changed on that view shows on the map; the animated value itself is
        // not read.
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
    }
}

/**
 * Grows the selected marker's interest image to the animated size (px) and redraws the icon.
 */
class SizeAnimationListener(
    private val marker: Marker,
    private val params: LinearLayout.LayoutParams,
    private val imageView: ImageView,
    private val iconGenerator: IconGenerator
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values, as ValueAnimator.ofInt does, or this cast throws;
        // animating from 40 to 80 px gives a 60 by 60 px image at the midpoint frame.
        val size = animation.animatedValue as Int
        params.width = size
        params.height = size
        // Assigning the params again makes the view lay out at the new size before makeIcon
        // measures it.
        imageView.layoutParams = params
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
    }
}

/** The fade-in listener of the rendered markers: a marker is shown when its fade starts. */
typealias Callback = MarkerFadeInListener

/** The event of a tapped marker, as the server has it now. */
fun EventRepository.getSparkById(eventId: String): Single<Event> = fetchEventById(eventId)
