/*
 * On click, shows the premium error dialog for the "participant_max" feature with no custom
 * message; requireActivity throws if the fragment is detached.
 */
package app.event.participants

import android.view.View
import app.account.SupportDialogs

class ParticipantMaxClickHandler(private val fragment: CreateEventFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        SupportDialogs.DialogHelpers.showPremiumError(
            fragment.requireActivity(),
            message = null,
            feature = "participant_max"
        )
    }
}
