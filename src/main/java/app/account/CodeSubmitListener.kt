/*
 * Click handler that passes the code typed into the report dialog's edit text to a callback, then
 * dismisses the bottom sheet.
 */
package app.account

import android.view.View
import app.ui.binding.ReportDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class CodeSubmitListener(
    private val onSubmit: (String) -> Unit,
    private val binding: ReportDialogBinding,
    private val dialog: BottomSheetDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Empty input is passed on as an empty string, unchecked.
        val text: String = binding.reportEditText.text.toString()
        onSubmit(text)
        dialog.dismiss()
    }
}
