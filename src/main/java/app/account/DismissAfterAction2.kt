/*
 * Works like DismissAfterAction: invokes the action first and dismisses the bottom sheet only
 * after it returns normally.
 */
package app.account

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissAfterAction2 (
    private val action: () -> Unit,
    private val dialog: BottomSheetDialog
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        action.invoke()
        dialog.dismiss()
    }
}
