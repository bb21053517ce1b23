/*
 * Click listener that dismisses its bottom sheet whenever it is clicked; the clicked view may be
 * null and is not read.
 */
package app.account

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissOnClickListener(
    private val dialogBuilder: BottomSheetDialog,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                dialogBuilder.dismiss()
            }
            else -> {
                dialogBuilder.dismiss()
            }
        }
    }
}
