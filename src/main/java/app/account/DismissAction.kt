/*
 * Click handler, usable as a (View) -> Unit lambda, that only dismisses its bottom sheet.
 */
package app.account

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissAction(
    private val dialog: BottomSheetDialog
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
