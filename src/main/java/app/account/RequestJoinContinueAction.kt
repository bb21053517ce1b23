/*
 * Trims the sheet's message field and passes it to the request call, with null standing in for no
 * message, then closes the dialog. For example, "  " sends null, while " hi " sends "hi".
 */
package app.account

import android.view.View
import app.event.participants.JoinSheetInputs
import app.ui.binding.RequestMessageBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Continue on the join-request sheet: sends the participation request with the message typed
 * (none when the field is blank) and closes the sheet.
 */
class RequestJoinContinueAction(
    private val inputs: JoinSheetInputs,
    private val binding: RequestMessageBinding,
    private val sheet: BottomSheetDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        // A null Editable and a blank text both end as null or empty here, so both give a request
        // without a message.
        val message = binding.editTextMessage.text?.toString()?.trim()
        inputs.sendRequest(if (message.isNullOrEmpty()) null else message)
        sheet.dismiss()
    }
}
