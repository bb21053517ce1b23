/*
 * Function value that fills the meeting point field with a selected location's address; a null
 * location changes nothing.
 */
package app.event.participants

import com.sytazo.app.models.Location

class LocationSelectedClick(receiver: CreateEventFragment) : Function1<Location?, Unit>
by (
    { p1: Location? ->
        with(receiver) {
            p1?.let {
                binding.editTextMeetinPoint.setText(it.address)
            }
        }
    })
