/*
 * Function-typed click action that dismisses the held bottom sheet each time it is invoked.
 */
package app.account

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissSheetAction(val binding: BottomSheetDialog) : (View) -> Unit {
    override fun invoke(p1: View) {
        binding.dismiss()
    }

}
