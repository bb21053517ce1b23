/*
 * Expands the sheet's behavior as soon as the dialog is shown.
 */
package app.ui.base

import android.content.DialogInterface

class BottomSheetExpandListener(val sheet: BaseBottomSheet) :
    DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // 3: expanded state
        sheet.getSheetBehavior().setState(3)
    }

}
