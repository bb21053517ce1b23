/*
 * Click handler that reports the "female" gender value to the callback and then closes the sheet.
 */
package app.account

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class SelectFemaleLambda(
    private val onGenderSelected: (String) -> Unit,
    private val sheet: BottomSheetDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        onGenderSelected("female")
        sheet.dismiss()
    }
}
