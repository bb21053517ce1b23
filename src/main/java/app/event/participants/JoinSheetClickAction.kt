/*
 * Handles the join button inside a bottom sheet. It runs the shared participate logic for the
 * event and then dismisses this sheet.
 */
package app.event.participants

import android.view.View
import app.ui.binding.BoosterBinding2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.models.Event
import com.sytazo.app.ui.event.PreviewViewModel

class JoinSheetClickAction(
    val binding: BoosterBinding2,
    val fragment: EventPreviewFragment,
    val viewModel: PreviewViewModel,
    val event: Event,
    val bottomSheet: BottomSheetDialog,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Participation runs first. Any request sheet that handleParticipate opens is a separate
        // dialog, so dismissing this sheet does not close it.
        ParticipateActions.handleParticipate(binding, fragment, viewModel, event);
        bottomSheet.dismiss()
    }
}
