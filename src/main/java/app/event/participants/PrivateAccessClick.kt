/*
 * Handles the private access option. Premium users set access to "private" and close the picker,
 * while others are routed to requirePremium() with the picker left open.
 */
package app.event.participants

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.ui.event.CreateEventViewModel

/**
 * Click lambda for the PRIVATE access tile. Premium-gated like
 * FriendsAccessClick.
 */
class PrivateAccessClick(
    private val isPremiumUser: Boolean,
    private val fragment: CreateEventFragment,
    private val dialog: BottomSheetDialog,
) : (View) -> Unit {
    override fun invoke(v: View) {
        if (isPremiumUser) {
            (fragment.viewModel as CreateEventViewModel?)?.inputs?.setAccess("private")
            // The dialog is dismissed even when viewModel is null and setAccess is skipped.
            dialog.dismiss()
        } else {
            fragment.requirePremium()
        }
    }
}
