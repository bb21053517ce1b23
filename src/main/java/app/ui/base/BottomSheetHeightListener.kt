/*
 * On show, stretches the sheet container to full height and sets the peek to half the measured
 * content height, saved in the sheet's peekHeight.
 */
package app.ui.base

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.R

class BottomSheetHeightListener(val sheet: BaseBottomSheet) :
    DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        val view = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        if (view != null) {
            val layoutParams = view.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = layoutParams
            // Peek at half of the content height.
            sheet.peekHeight = sheet.getContentView().measuredHeight / 2
            sheet.getSheetBehavior().setPeekHeight(sheet.peekHeight, true)
        }
    }

}
