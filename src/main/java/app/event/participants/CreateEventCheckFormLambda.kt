/*
 * Click handler that has the hosting activity's create-event view model validate the form through
 * its inputs.
 */
package app.event.participants

import android.view.View
import com.sytazo.app.ui.event.CreateEventActivity
import com.sytazo.app.ui.event.CreateEventViewModel

internal class CreateEventCheckFormLambda(private val fragment: CreateEventFragment) : Function1<View,Unit> {
        public override fun invoke(it:View) {
            // The cast throws if the fragment is hosted by another activity type.
            val activity:CreateEventActivity = this.fragment.requireActivity() as CreateEventActivity
            val viewModel = activity.viewModel
            (viewModel as CreateEventViewModel).inputs.checkform()
        }
    }
