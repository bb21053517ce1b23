/*
 * Opens the interest bottom sheet from the create-event screen. The sheet gets a Bundle whose
 * "from create" flag is true as its arguments. It is shown through the fragment's
 * childFragmentManager under the tag "InterestBottomSheet".
 */
package app.event.participants

import android.os.Bundle
import android.view.View
import com.sytazo.app.ui.interests.InterestBottomSheet

class InterestSheetClickHandler(private val fragment: CreateEventFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        with(fragment) {
            Bundle().apply {
                putBoolean(
                    "com.sytazo.app.interest.from.create",
                    true
                )
            }.let { bundle ->
                InterestBottomSheet()
                    .apply {
                        arguments = bundle
                    }
                    .show(
                        childFragmentManager,
                        "InterestBottomSheet"
                    )
            }
        }
    }
}
