/*
 * Dismisses the held bottom sheet dialog whenever the view this listener is set on gets clicked.
 */
package app.account

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class SecondaryDismissClickListener(
    val binding: BottomSheetDialog,
    val type: Int) : View.OnClickListener {


    override fun onClick(p0: View?) {
        when (type) {
            0 -> binding.dismiss()
            else -> binding.dismiss()
        }
    }

}
