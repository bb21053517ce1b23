/*
 * On show, stretches the sheet container to full height and sets both the peek and the maximum
 * height to the content height minus the margin_cell_48 dimension.
 */
package app.ui.base

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.R

class BottomSheetPeekListener(val sheet: BaseBottomSheet) :
DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        val view = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        if (view != null) {
            val layoutParams = view.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = layoutParams
            // Content height minus the 48dp cell margin.
            sheet.getSheetBehavior().setPeekHeight(
                (sheet.getContentView().measuredHeight
                        - sheet.requireContext().resources.getDimension(R.dimen.margin_cell_48)).toInt(),
                true
            )
            // getDimension gives pixels as a float and toInt truncates: 1000px of content with a
            // 96px margin gives 904 for both values.
            sheet.getSheetBehavior().maxHeight = (sheet.getContentView().measuredHeight
                    - sheet.requireContext().resources.getDimension(R.dimen.margin_cell_48)).toInt()
        }
    }

}
