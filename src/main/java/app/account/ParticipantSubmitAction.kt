/*
 * Passes the participant DTO and the trimmed typed message to the listener, then closes the sheet.
 */
package app.account

import android.view.View
import app.ui.binding.MessageDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.models.dto.EventParticipantsDTO

class ParticipantSubmitAction(
    private val binding: MessageDialogBinding,
    private val listener: (Pair<EventParticipantsDTO, String>) -> Unit,
    private val dto: EventParticipantsDTO,
    private val sheet : BottomSheetDialog) : (View) -> Unit {

    override fun invoke(p1: View) {
        listener.invoke(Pair(dto, binding.editTextMessage.text.toString().trim() ?: ""))
        // Runs only after the listener returns, so the callback sees the sheet still open.
        sheet.dismiss()
    }


}
