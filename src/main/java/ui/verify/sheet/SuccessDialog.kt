package ui.verify.sheet

import android.app.Dialog
import app.ui.base.BaseBottomSheet

/** The success sheet's dialog: opened expanded, like the verify sheet it follows. */
fun BaseBottomSheet.createSuccessDialog(): Dialog = createVerifyDialog()
