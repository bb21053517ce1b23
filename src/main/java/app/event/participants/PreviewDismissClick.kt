/*
 * Click handler that runs handleParticipate with the binding, fragment, view model and event it
 * was built with, then dismisses the bottom sheet dialog.
 */
package app.event.participants

import android.view.View
import app.ui.binding.BoosterBinding2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.models.Event
import com.sytazo.app.ui.event.PreviewViewModel

class PreviewDismissClick(
    private val binding: BoosterBinding2,
    private val fragment: PreviewEventFragment,
    private val previewModel: PreviewViewModel,
    private val event: Event,
    private val dialog: BottomSheetDialog,
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        handleParticipate(
            binding,
            fragment,
            previewModel,
            event,
        )
        // The dismissal comes only after handleParticipate returns, so the sheet is still showing
        // while that call runs.
        dialog.dismiss()
    }
}
