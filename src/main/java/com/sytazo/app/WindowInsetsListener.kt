/*
 * Fits layouts to the system window insets for one of two hosts chosen by mode, then returns the
 * same insets object. For MainActivity (mode 0) it pads the list, raises the map button, and
 * derives a bottom padding from the event peek height plus the bottom inset. It applies that
 * padding to both bottom sheets and passes the insets to the community handler, a refresh subject
 * and the store. For other modes it casts to PlaceSearchActivity, moves the top views below the
 * top inset, sizes the place detail and sheet from the same peek height, and pads the map. A host
 * that does not match the mode makes the cast throw.
 */
package com.sytazo.app

import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sytazo.app.ui.place.search.PlaceSearchActivity
import app.map.marker.EventMarkerController
import app.viewstate.SetList
import app.util.DimensionUtils

/**
 * Applies the system window insets to the host layout.
 *  • mode 0: MainActivity (list padding, map button margin, bottom sheet peek heights)
 *  • any other mode: PlaceSearchActivity (top margins, place detail margin, peek height, map padding)
 */
internal class WindowInsetsListener(
    private val host: BaseActivity<*, *>,
    private val mode: Int,
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsets,
    ): WindowInsets {
        when (mode) {
            0 -> {
                val f = host as MainActivity
                val binding = f.binding
                val recyclerView = binding.recyclerView
                val layoutParams =
                    recyclerView.layoutParams as ConstraintLayout.LayoutParams
                val leftMargin = layoutParams.leftMargin
                val topMargin = layoutParams.topMargin
                val rightMargin = layoutParams.rightMargin
                val f2 = insets.systemWindowInsetBottom.toFloat()
                // The left, top and right padding are copied from the list's margins, and the
                // bottom padding is marginCell48 plus the bottom inset, rounded; e.g. 144 + 63
                // gives 207.
                recyclerView.setPadding(leftMargin, topMargin, rightMargin, DimensionUtils.round(f.marginCell48.value.toFloat() + f2))
                recyclerView.setLayoutParams(layoutParams)

                val buttonMap = binding.buttonMap
                val buttonMapLayoutParams =
                    buttonMap.layoutParams as ConstraintLayout.LayoutParams
                val leftMargin2 = buttonMapLayoutParams.leftMargin
                val topMargin2 = buttonMapLayoutParams.topMargin
                val rightMargin2 = buttonMapLayoutParams.rightMargin
                val f3 = insets.systemWindowInsetBottom.toFloat()
                // The bottom margin of the map button is marginCell24 plus the bottom inset; e.g.
                // 72 + 63 gives 135.
                buttonMapLayoutParams.setMargins(leftMargin2, topMargin2, rightMargin2, DimensionUtils.round(f.marginCell24.value.toFloat() + f3))
                buttonMap.setLayoutParams(buttonMapLayoutParams)

                val argDouble =
                    DimensionUtils.round(f.getResources().getDimension(R.dimen.event_peek_height) + insets.systemWindowInsetBottom)
                // CarouselInflateListener reads this value and adds it to the place sheet's bottom
                // margin.
                f.mapBottomPadding = argDouble
                f.eventBottomSheet?.setPeekHeight(argDouble, false)
                // Both sheets and bottomSheetPeekHeight share this one value, and false sets the
                // peek height without animating.
                f.placeBottomSheet?.setPeekHeight(f.mapBottomPadding, false)
                f.bottomSheetPeekHeight = f.mapBottomPadding
                f.spareCounter = insets.systemWindowInsetBottom
                f.communityHandler.applyWindowInsets(insets)
                // Subscribers to refreshSubject receive TRUE on each inset pass.
                f.refreshSubject.onNext(java.lang.Boolean.TRUE)
                val viewModel = f.viewModel
                // If the view model, environment or repository is null, the store update is
                // skipped.
                if (viewModel != null) {
                    val environment = viewModel.environment
                    if (environment != null) {
                        environment.storeRepository?.reduceMain(SetList(insets))
                    }
                }
            }
            else -> {
                val f = host as PlaceSearchActivity
                val binding = f.binding
                val topContainer = binding.topContainer
                var layoutParams =
                    topContainer.layoutParams as CoordinatorLayout.LayoutParams
                // The top container sits 16 dp below the top inset, and the search button and
                // loader sit 72 dp below it.
                layoutParams.topMargin = insets.systemWindowInsetTop + EventMarkerController.dpToPx(16)
                topContainer.setLayoutParams(layoutParams)

                val buttonSearch = binding.buttonSearch
                layoutParams =
                    buttonSearch.layoutParams as CoordinatorLayout.LayoutParams
                layoutParams.topMargin = insets.systemWindowInsetTop + EventMarkerController.dpToPx(72)
                buttonSearch.setLayoutParams(layoutParams)

                val avdLoader = binding.avdLoader
                val layoutParams3 =
                    avdLoader.layoutParams as CoordinatorLayout.LayoutParams
                layoutParams3.topMargin = insets.systemWindowInsetTop + EventMarkerController.dpToPx(72)
                avdLoader.setLayoutParams(layoutParams3)

                // This uses the same peek-height-plus-bottom-inset sum as mode 0.
                f.peekHeight =
                    DimensionUtils.round(f.getResources().getDimension(R.dimen.event_peek_height) + insets.systemWindowInsetBottom)
                val bottomSheetPlaceDetail = binding.bottomSheetPlaceDetail
                val layoutParams2 =
                    bottomSheetPlaceDetail.layoutParams as FrameLayout.LayoutParams
                val dpToPx = EventMarkerController.dpToPx(16)
                // The detail sheet's bottom margin sits 16 dp above that peek height; e.g. 243 +
                // 48 gives 291.
                layoutParams2.bottomMargin = f.peekHeight + dpToPx
                bottomSheetPlaceDetail.setLayoutParams(layoutParams2)

                // The behavior is created on the first inset pass and reused on later passes.
                if (f.bottomSheet == null) {
                    f.bottomSheet = BottomSheetBehavior.from(binding.bottomSheet)
                }
                (f.bottomSheet as BottomSheetBehavior<*>).setPeekHeight(f.peekHeight, false)
                // Without a map the padding is skipped; when a map exists, its bottom padding is
                // recomputed from the dimension and equals peekHeight.
                val googleMap = f.googleMap
                if (googleMap != null) {
                    googleMap.setPadding(
                        0,
                        0,
                        0,
                        DimensionUtils.round(f.getResources().getDimension(R.dimen.event_peek_height) + insets.systemWindowInsetBottom)
                    )
                }
            }
        }
        // The insets are returned as received, without being consumed.
        return insets
    }
}

/** A dimension read once (the activity's lazy margins), under the name of a Lazy's value. */
private val Float.value: Float
    get() = this
