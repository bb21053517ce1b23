/*
 * Click handler that closes the given bottom sheet and holds no other state.
 */
package app.account

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissSheetOnClickLambda(private val sheet: BottomSheetDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        sheet.dismiss()
    }
}
