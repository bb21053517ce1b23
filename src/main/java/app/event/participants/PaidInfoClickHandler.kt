/*
 * Shows the paid-field message as a snackbar on the create-event screen when clicked.
 */
package app.event.participants

import android.view.View
import com.sytazo.app.R

class PaidInfoClickHandler(

        private val fragment: CreateEventFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.makeSnackbar(fragment.getString(R.string.event_create_edit_paid_field_message)).show()
    }
}
