/*
 * On tap, disables and blanks the submit button, shows the loader, sends an empty comment and
 * reason to onSubmit without reading any field, then dismisses the sheet.
 */
package app.account

import android.view.View
import app.ui.binding.ReasonDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class ClearAndSubmitListener(
    val binding: ReasonDialogBinding,
    val onSubmit: (comment: String, reason: String) -> Unit,
    val dialog: BottomSheetDialog
) : (View) -> Unit {

    override fun invoke(it: View) {
        binding.buttonSubmit.setEnabled(false)
        binding.buttonSubmit.text = ""
        binding.loader.visibility = View.VISIBLE
        onSubmit("", "")
        dialog.dismiss()
    }
}
