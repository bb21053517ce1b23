/*
 * Passes each selected place straight to the create-event fragment's showPlace.
 */
package app.event.participants

import com.sytazo.app.models.place.Place

class PlaceSelectedHandler(
    private val fragment: CreateEventFragment,
) : Function1<Place, Unit> {
    override fun invoke(place: Place) =
        fragment.showPlace(place)
}
