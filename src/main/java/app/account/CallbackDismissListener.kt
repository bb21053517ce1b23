/*
 * On tap, reports an empty comment to the callback, then dismisses the bottom sheet.
 */
package app.account

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class CallbackDismissListener(
    val callback: (comment: String) -> Unit,
    val dialog: BottomSheetDialog,
) : (View) -> Unit {

    override fun invoke(it: View) {
        callback("")
        dialog.dismiss()
    }
}
