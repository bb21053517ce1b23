/*
 * Each row handler sets the event's access on the create view model and then dismisses the sheet.
 * The dismiss runs whether or not the access actually changed, so a refused row closes the sheet
 * too.
 */
package app.event.participants

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.ui.event.CreateEventViewModel

// The rows of the event visibility sheet. Friends and secret events need the access options
// of the user's permissions (or a pro account); without them the premium offer is shown.

/** Public: anyone can find the event. */
class PublicVisibilityHandler(
    private val fragment: CreateEventFragment,
    private val dialog: BottomSheetDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        (fragment.viewModel as CreateEventViewModel?)?.setAccess("public")
        // Dismisses even when the fragment has no view model and setAccess was skipped.
        dialog.dismiss()
    }
}

/** Friends: only the creator's friends see the event. */
class FriendsVisibilityHandler(
    private val hasAccessOptions: Boolean,
    private val fragment: CreateEventFragment,
    private val dialog: BottomSheetDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        setRestrictedAccess(fragment, hasAccessOptions, "friends")
        dialog.dismiss()
    }
}

/** Secret: only the people invited see the event. */
class SecretVisibilityHandler(
    private val hasAccessOptions: Boolean,
    private val fragment: CreateEventFragment,
    private val dialog: BottomSheetDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        setRestrictedAccess(fragment, hasAccessOptions, "private")
        dialog.dismiss()
    }
}

/**
 * Access is set when hasAccessOptions is true or the current user is pro; otherwise requirePremium
 * runs and the access stays unchanged. Example: hasAccessOptions false with isPro null counts as
 * not pro and leads to requirePremium. With hasAccessOptions true but no view model, nothing is
 * set and no premium offer is shown.
 */
private fun setRestrictedAccess(fragment: CreateEventFragment, hasAccessOptions: Boolean, access: String) {
    val viewModel = fragment.viewModel as CreateEventViewModel?
    if (hasAccessOptions || viewModel?.currentUser?.isPro == true) {
        viewModel?.setAccess(access)
    } else {
        fragment.requirePremium()
    }
}
