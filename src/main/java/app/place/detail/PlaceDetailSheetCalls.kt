package app.place.detail

import app.ui.base.BaseBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** The sheet's behaviour (the dialog's), under the name the place info sheet uses. */
internal fun BaseBottomSheet.bottomSheetBehavior(): BottomSheetBehavior<*> = getSheetBehavior()
