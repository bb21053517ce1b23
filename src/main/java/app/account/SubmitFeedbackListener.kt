/*
 * Checks both feedback fields on submit; when both pass, it locks the button, shows the loader,
 * passes the trimmed comment and reason to onSubmit and dismisses the sheet.
 */
package app.account

import android.view.View
import app.ui.binding.ReasonDialogBinding
import app.util.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

class SubmitFeedbackListener(
    val binding: ReasonDialogBinding,
    val onSubmit: (comment: String, reason: String) -> Unit,
    val dialog: BottomSheetDialog
) : (View) -> Unit {

    override fun invoke(it: View) {
    val commentTrimmed = binding.editTextComment.text?.trim()
    // Comment needs at least 25 characters
    val updateViewStatus: View = binding.textViewErrorComment

    // Both fields are checked before anything is sent, so both error labels update on one tap; for
    // example, "  hi  " trims to 2 characters and fails.
    var isError = 0
    // A null text skips the check and counts as valid.
    if (commentTrimmed != null && commentTrimmed.length < 25) {
        ViewUtils.show(updateViewStatus)
        isError = 1
    } else {
        ViewUtils.hide(updateViewStatus)
    }

    // Reason needs at least 25 characters
    val reasonTrimmed = binding.editTextReason.text?.trim()
    val reasonStatusView: View = binding.textViewErrorReason

    if (reasonTrimmed != null && reasonTrimmed.length < 25) {
        ViewUtils.show(reasonStatusView)
        isError = 1
    } else {
        ViewUtils.hide(reasonStatusView)
    }

    if (isError == 0) {
        binding.buttonSubmit.setEnabled(false)
        binding.buttonSubmit.text = ""
        binding.loader.visibility = View.VISIBLE
        val commentText = binding.editTextComment.text
            ?.trim()
            .toString()
        val comment = binding.editTextReason.text
            ?.trim()
            .toString()
        // The comment field goes first and the reason field second, matching the (comment, reason)
        // order of onSubmit.
        onSubmit(commentText, comment)
        dialog.dismiss()
    }
}
}
