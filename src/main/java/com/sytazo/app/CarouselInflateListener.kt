/*
 * Sets up the place sheet when its view stub inflates. It binds the inflated view and stores the
 * binding and a bottom sheet behavior on MainActivity. It gives the sheet's list a carousel
 * layout, controller and snapper, lifts the sheet by mapBottomPadding, and registers a sheet
 * callback.
 */
package com.sytazo.app

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import app.ui.binding.PlaceSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.carousel.CarouselLayoutManager
import app.map.marker.EventMarkerController
import snap.CarouselSnapper

/** Sets up the place carousel sheet once its stub is inflated. */
internal class CarouselInflateListener(
    private val activity: MainActivity,
) : ViewStub.OnInflateListener {

    override fun onInflate(stub: ViewStub, inflated: View) {
        val f = activity
        f.locationPermissionRequest = PlaceSheetBinding.bind(inflated)
        // The field just assigned is read back; if it is null, the rest of the setup is skipped.
        val b = f.locationPermissionRequest ?: return
        f.placeBottomSheetBehaviorLegacy = BottomSheetBehavior.from(b.overlayFrame)

        val carouselLayoutManager = CarouselLayoutManager()
        b.recyclerView.layoutManager = carouselLayoutManager
        b.recyclerView.setController(f.placeCarouselAdapterLazy.value)

        com.airbnb.epoxy.EpoxyVisibilityTracker().attach(f.binding.recyclerView)
        CarouselSnapper().attach(b.recyclerView)

        val lp = b.bottomSheet.layoutParams as FrameLayout.LayoutParams
        val m = lp.leftMargin
        val t = lp.topMargin
        val r = lp.rightMargin
        // The other margins are kept, and the bottom margin becomes 16 dp plus the
        // mapBottomPadding held at inflation time; e.g. if dpToPx(16) gives 48 and
        // mapBottomPadding is 243, the bottom margin is 291.
        lp.setMargins(m, t, r, EventMarkerController.dpToPx(16) + f.mapBottomPadding)

        // The callback is added only after the behavior is stored, and the ?. skips it while the
        // behavior is null.
        f.placeBottomSheetBehaviorLegacy?.addBottomSheetCallback(MainActivity.PlaceSheetCallback(f))
    }
}
