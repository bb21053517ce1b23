/*
 * Click action that trims the messageInput text, passes it to onSubmit, then dismisses the sheet;
 * the callback runs first and may receive an empty string.
 */
package app.account

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding.RequestMessageBinding
class SubmitTextAction(private val onSubmit: (String) -> Unit, private val binding: RequestMessageBinding, private val sheet: BottomSheetDialog) : (View) -> Unit {
    override fun invoke(p1: View) {
        val text = binding.messageInput.text.toString().trim().toString()
        onSubmit(text)
        sheet.dismiss()
    }
}
