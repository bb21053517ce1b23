/*
 * Handles a tap on the map button: when an event sheet exists, it hides three buttons and
 * collapses that sheet.
 */
package com.sytazo.app

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.util.hide

/**
 * Клик, скрывающий кнопки карты и сворачивающий нижний шит в MainActivity.
 */
class MapButtonClick(private val mainActivity: MainActivity) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // Without an event sheet, nothing changes: the buttons stay visible as well.
        if (mainActivity.eventBottomSheet != null) {
            mainActivity.binding.buttonMap.hide()
            mainActivity.binding.buttonBackToTop.hide()
            mainActivity.binding.buttonBottomFilter.hide()
            // The sheet is collapsed to its peek height rather than hidden.
            mainActivity.eventBottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        // The explicit return changes nothing, since Unit is returned on both paths.
        return
    }
}
