/*
 * Sets up the event bottom sheet when a boolean arrives, ignoring its value. It registers a sheet
 * callback and observes two view-model LiveData streams tied to the activity's lifecycle. It then
 * lifts the places list and button container above the map's bottom padding. Each call adds
 * another callback and another pair of observers.
 */
package com.sytazo.app

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.ui.binding.MainBinding
import io.reactivex.rxjava3.functions.Consumer
import kotlin.math.roundToInt
import logging.Logger

class BottomSheetInitHandler(private val activity: MainActivity) : Consumer<Boolean> {
    override fun accept(value: Boolean) {
        Logger.log("in initBottomSheetBehavior")
        activity.eventBottomSheet?.addBottomSheetCallback(BottomSheetCallback(activity))
        activity.getMapViewModel().changeContent.observe(
            activity,
            Observer(ContentChangeHandler(activity))
        )
        activity.getMapViewModel().clearCluster.observe(
            activity,
            Observer(ClusterClearHandler(activity))
        )
        val binding = activity.binding as MainBinding
        val params = binding.placesList.layoutParams as ConstraintLayout.LayoutParams

        // The bottom margin is the map padding plus the margin_cell_8 dimension in pixels,
        // rounded; for example, padding 120 plus 16.0 gives 136, and the other three margins keep
        // their values.
        params.setMargins(
            params.leftMargin,
            params.topMargin,
            params.rightMargin,
            (activity.mapBottomPadding + activity.resources.getDimension(R.dimen.margin_cell_8)).roundToInt()
        )
        // Assigning layoutParams back makes the view request a layout, so the new margin takes
        // effect.
        binding.placesList.layoutParams = params
        val buttonParams =
            binding.bottomButtonContainer.layoutParams as ConstraintLayout.LayoutParams

        buttonParams.setMargins(
            buttonParams.leftMargin,
            buttonParams.topMargin,
            buttonParams.rightMargin,
            (activity.mapBottomPadding + activity.resources.getDimension(R.dimen.margin_cell_8)).roundToInt()
        )
        Logger.log("in bottomButtonContainer ${activity.mapBottomPadding}")
        binding.bottomButtonContainer.layoutParams = buttonParams
    }
}
