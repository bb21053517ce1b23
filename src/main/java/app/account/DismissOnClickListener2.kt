/*
 * Click listener that dismisses its bottom sheet for every value of mode, whether 0, 1 or any
 * other; the clicked view may be null and is not read.
 */
package app.account

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissOnClickListener2(
    private val dialogBuilder: BottomSheetDialog,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                dialogBuilder.dismiss()
            }
            1 -> {
                dialogBuilder.dismiss()
            }
            else -> {
                dialogBuilder.dismiss()
            }
        }
    }
}
