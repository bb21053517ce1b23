/*
 * Runs the given action, then dismisses the bottom sheet; if the action throws, the sheet stays
 * open.
 */
package app.account

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissAfterAction(
    private val action: () -> Unit,
    private val dialog: BottomSheetDialog
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        action.invoke()
        dialog.dismiss()
    }
}
