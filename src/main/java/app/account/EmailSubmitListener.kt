/*
 * Click handler that sends the email typed in the report binding to a callback, then dismisses the
 * bottom sheet.
 */
package app.account

import android.view.View
import app.ui.binding.ReportBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class EmailSubmitListener(
    private val onSubmit: (String) -> Unit,
    private val binding: ReportBinding,
    private val dialog: BottomSheetDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        // No format or empty check is made before the callback.
        val email: String = binding.editTextReport.text.toString()
        onSubmit(email)
        dialog.dismiss()
    }
}
