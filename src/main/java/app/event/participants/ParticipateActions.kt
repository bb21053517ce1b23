/*
 * Decides how joining an event proceeds. Events that need host validation get a request sheet,
 * free events are joined at once, and paid events go to checkout. The checks run in that order, so
 * a paid event that also needs host validation takes the request path.
 */
package app.event.participants

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.R
import com.sytazo.app.models.Event
import com.sytazo.app.ui.event.PreviewViewModel
import app.ui.binding.BoosterBinding2
import app.ui.binding.RequestMessageBinding
import app.ui.extensions.setOnSafeClickListener
import app.account.RequestJoinContinueAction

object ParticipateActions {
    fun handleParticipate(
        binding: BoosterBinding2,
        fragment: EventPreviewFragment,
        model: PreviewViewModel,
        event: Event
    ) {
        if (event.isHostValidation()) {
            val activity = fragment.requireActivity()
            // The sheet's inputs wrap the view model's inputs, which gives the continue action a
            // route back to the view model.
            val joinInputs = JoinSheetInputs(model.inputs)
            val bottomSheet = BottomSheetDialog(activity)
            val sheetBinding = RequestMessageBinding.bind(
                activity.layoutInflater.inflate(
                    R.layout.bottomsheet_request_join_event,
                    null, false
                )
            );
            bottomSheet.setContentView(sheetBinding.root)
            // The timer note is formatted with the event creator's name.
            val message = activity.getString(R.string.event_request_join_side_note_desc_time)
            sheetBinding.textViewRequestTimer.text =
                String.format(message, event.creator?.name)
            // Continue is wired through setOnSafeClickListener with the inputs, the sheet binding
            // and the sheet. Cancel only dismisses the sheet and sends nothing.
            sheetBinding.buttonContinue.setOnSafeClickListener(
                RequestJoinContinueAction(
                    joinInputs,
                    sheetBinding,
                    bottomSheet
                )
            )
            sheetBinding.cancelButton.setOnClickListener { view ->
                bottomSheet.dismiss()
            }
            bottomSheet.show()
        } else if (!event.isPaid) {
            // For a free event, the button is set to state 2 before the view model is told to
            // participate.
            binding.participateLayout.participateButton.setState(2)
            model.inputs.onParticipate(true)
        } else {
            model.inputs.prepareCheckOut(event)
        }
    }
}
