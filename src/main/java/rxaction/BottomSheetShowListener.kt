/*
 * When the dialog is shown, finds its design_bottom_sheet view and sets that sheet's behavior to
 * expanded, so it opens at full height.
 */
package rxaction

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.R

class BottomSheetShowListener : DialogInterface.OnShowListener {
  override fun onShow(dialogInterface: DialogInterface) {
    // Only BottomSheetDialog works here; any other dialog fails this cast.
    val sheetDialog = dialogInterface as BottomSheetDialog
    BottomSheetBehavior.from(
        sheetDialog.findViewById<View>(R.id.design_bottom_sheet) as View
    )
        .setState(
            BottomSheetBehavior.STATE_EXPANDED
        )
  }
}
