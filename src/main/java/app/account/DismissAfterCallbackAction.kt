/*
 * Click lambda that calls the callback and then dismisses the bottom sheet, so the callback runs
 * while the sheet is still showing.
 */
package app.account

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissAfterCallbackAction(
    private val callback: () -> Unit,
    private val dialog: BottomSheetDialog
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        callback.invoke()
        dialog.dismiss()
    }
}
