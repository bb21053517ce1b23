/*
 * Observer that mirrors the selected location's address into the create-event location text view,
 * blanking the text when the location is null.
 */
package app.event.participants

import app.ui.binding.CreateEventBinding
import com.sytazo.app.models.Location

class LocationAddressHandler(
    private val fragment: CreateEventFragment,
) : Function1<Location?, Unit> {
    override fun invoke(value: Location?) {
        with(fragment) {
            if (value != null) {
                (binding as CreateEventBinding).textViewLocation.text = value.address
            } else {
                (binding as CreateEventBinding).textViewLocation.text = ""
            }
        }
    }
}
