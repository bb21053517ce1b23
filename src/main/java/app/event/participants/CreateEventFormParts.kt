/*
 * Names used by the create-event form's helpers: an alias for the form handler, the description
 * field under another name, and a listener that forwards the gender sheet's choice to the view
 * model. The alias FollowController refers to the same GenderListener type.
 */
package app.event.participants

import android.widget.EditText
import app.ui.binding.CreateEventBinding
import com.sytazo.app.ui.event.CreateEventViewModel

/* Names the create-event form's helpers use for its view model inputs and fields. */

/** The create-event view model's input side (fees, limits, place, dates...). */
typealias CreateEventInputs = CreateEventFormHandler

/** The form's description field. */
val CreateEventBinding.descriptionInput: EditText
    get() = editTextDescription

/** The gender sheet's choice ("female", "male", "parity", "default") sets the event's gender limit. */
class GenderListener(private val viewModel: CreateEventViewModel) : (String) -> Unit {
    /**
     * The chosen gender string is passed on unchanged. No check is made here.
     */
    override fun invoke(gender: String) {
        viewModel.onGenderSet(gender)
    }
}

/** The gender sheet's listener as the form's click handler names it. */
typealias FollowController = GenderListener
