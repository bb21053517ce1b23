/*
 * Opens the fragment's date picker, passing false and the event date held by the view model, which
 * is null when no date is set.
 */
package app.event.participants

import android.view.View
import com.sytazo.app.ui.event.CreateEventViewModel

class CreateEventDateClickAction(val fragment: CreateEventFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.showDatePicker(false, (fragment.viewModel as CreateEventViewModel?)?.eventDateSet?.value);
    }
}
