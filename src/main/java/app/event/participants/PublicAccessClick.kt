package app.event.participants

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.ui.event.CreateEventViewModel

/**
 * Click lambda for the PUBLIC access tile in the "who can see this event"
 * picker: sets the access to public and closes the picker.
 */
class PublicAccessClick(
    private val fragment: CreateEventFragment,
    private val dialog: BottomSheetDialog,
) : (View) -> Unit {
    /**
     * No premium check, unlike the friends and private tiles. Without a view model the access is
     * unchanged, but the picker still closes.
     */
    override fun invoke(v: View) {
        (fragment.viewModel as CreateEventViewModel?)?.inputs?.setAccess("public")
        dialog.dismiss()
    }
}
