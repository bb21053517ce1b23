/*
 * On show, finds the sheet container in the BottomSheetDialog, plays the bounce-in animation on it
 * and expands the sheet.
 */
package app.ui.base

import android.content.DialogInterface
import android.view.View
import android.view.animation.AnimationUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.R

class BottomSheetBounceListener(val sheet: BaseBottomSheet) :
    DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        val view = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        if (view != null) {
            val context = sheet.context
            // A sheet with no context, that is, one not attached, is left alone.
            if (context != null) {
                view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_bounce_in))
                // 3 is BottomSheetBehavior.STATE_EXPANDED.
                sheet.getSheetBehavior().setState(3)
            }
        }
    }

}
