package app.event.participants

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.ui.event.CreateEventViewModel

/**
 * Click lambda for the FRIENDS access tile. Premium-gated — when
 * the user isn't premium, the click routes to `requirePremium()`
 * instead of writing the access change.
 */
class FriendsAccessClick(
    private val isPremiumUser: Boolean,
    private val fragment: CreateEventFragment,
    private val dialog: BottomSheetDialog,
) : (View) -> Unit {
    override fun invoke(v: View) {
        // isPremiumUser is captured when this lambda is built, so a later premium change needs a
        // new lambda.
        if (isPremiumUser) {
            (fragment.viewModel as CreateEventViewModel?)?.inputs?.setAccess("friends")
            dialog.dismiss()
        } else {
            // The picker stays open when premium is required.
            fragment.requirePremium()
        }
    }
}
