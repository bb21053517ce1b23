/*
 * Forwards a tapped carousel place to its detail screen, using the model's parent activity and the
 * source "activity".
 */
package app.event.detail

import com.sytazo.app.models.place.Place
import com.sytazo.app.ui.place.PlaceCarouselAdapter
import com.sytazo.app.ui.place.detail.PlaceDetailActivity

class PlaceCarouselClickListener(private val model: EventDescriptionViewHolderModel) : PlaceCarouselAdapter.PlaceCarouselDelegate {
    override fun placeCarouselClick(place: Place) {
        PlaceDetailActivity.PlaceDetailLauncher.start(model.parent, "activity", place.id)
    }
}
