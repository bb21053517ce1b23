/*
 * Click handler that opens the fragment's date picker with the event date already held in the view
 * model, or with null when there is none.
 */
package app.event.participants

import android.view.View
import com.sytazo.app.ui.event.CreateEventViewModel

class EventDateClick(
    private val fragment: CreateEventFragment,
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        with(fragment) {
            val eventDate = (viewModel as CreateEventViewModel?)?.eventDateSet?.value
            showDatePicker(true, eventDate)
        } // endWith(fragment)
    }
}
