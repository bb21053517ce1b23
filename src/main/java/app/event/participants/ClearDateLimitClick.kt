/*
 * Click handler that clears the date limit by passing null to the view model's inputs. It does
 * nothing while the fragment has no view model.
 */
package app.event.participants

import android.view.View
import com.sytazo.app.ui.event.CreateEventViewModel

class ClearDateLimitClick(
    private val fragment: CreateEventFragment,
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        with(fragment) {
            (viewModel as CreateEventViewModel?)?.inputs?.onDateLimitSet(null)
        } // endWith(fragment)
    }
}
