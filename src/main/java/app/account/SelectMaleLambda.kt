/*
 * Click handler that reports the "male" gender value to the callback and then closes the sheet.
 */
package app.account

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class SelectMaleLambda(
    private val onGenderSelected: (String) -> Unit,
    private val sheet: BottomSheetDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        onGenderSelected("male")
        sheet.dismiss()
    }
}
