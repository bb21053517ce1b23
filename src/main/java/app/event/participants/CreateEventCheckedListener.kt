/*
 * One checked-change listener class serves two switches on the create-event screen, chosen by
 * kind. Kind 0 changes which rows are visible on the fragment's binding. Any other kind passes the
 * new state to the view model, and does nothing if the view model is null.
 */
package app.event.participants

import android.view.View
import android.widget.CompoundButton
import app.ui.binding.CreateEventBinding
import com.sytazo.app.ui.event.CreateEventViewModel

class CreateEventCheckedListener(val kind: Int, val fragment: CreateEventFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            // Kind 0: checking hides the age container, the gender container, the age label and
            // the participant-validation rows, and shows newComerDelimiter. Unchecking reverses
            // all of these.
            0 -> {
                (fragment.binding as CreateEventBinding).containerAgeLimitation.visibility =
                    if (isChecked) View.GONE else View.VISIBLE
                (fragment.binding as CreateEventBinding).containerGenderLimitation.visibility =
                    if (isChecked) View.GONE else View.VISIBLE
                (fragment.binding as CreateEventBinding).textViewAge.visibility =
                    if (isChecked) View.GONE else View.VISIBLE
                (fragment.binding as CreateEventBinding).containerParticipantValidation.visibility =
                    if (isChecked) View.GONE else View.VISIBLE
                (fragment.binding as CreateEventBinding).newComerDelimiter.visibility =
                    if (isChecked) View.VISIBLE else View.GONE
                (fragment.binding as CreateEventBinding).newComerDelimiter.visibility =
                    if (isChecked) View.VISIBLE else View.GONE
                // Unchecking also clears any error still shown on the title field.
                if (!isChecked) {
                    (fragment.binding as CreateEventBinding).editTextTitle.error = null
                }
            }
            else -> (fragment.viewModel as CreateEventViewModel?)?.onNewComerSet(
                isChecked
            )
        }
    }
}
