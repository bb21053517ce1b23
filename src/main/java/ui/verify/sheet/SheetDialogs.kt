package ui.verify.sheet

import android.app.Dialog
import app.ui.base.BaseBottomSheet

/** The success sheet opens like the app's other bottom sheets. */
fun BaseBottomSheet.createSuccessDialog(): Dialog = createBottomSheetDialog()
