/*
 * Ties the place list sheet's movement to the map's search button. As the sheet slides, the
 * button's alpha follows the inverse of the offset, and on collapse it is reset to fully opaque.
 * The top-level function builds this callback for the activity, and the file also adds mapNotNull
 * for RxJava Observables.
 */
package com.sytazo.app.ui.place.search

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

/**
 * The list sheet of the place search (the places around me): the sheet callback the screen
 * builds by the map's name, BottomSheetCallback(activity).
 */
fun BottomSheetCallback(activity: PlaceSearchActivity): BottomSheetBehavior.BottomSheetCallback =
    PlaceListSheetCallback(activity)

/**
 * While the list sheet rises over the map, the "search this area" button fades out; it is fully
 * shown again once the sheet is back down.
 */
class PlaceListSheetCallback(private val activity: PlaceSearchActivity) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Collapse sets full alpha even if the last slide offset left it slightly below 1.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            (activity.binding as? app.ui.binding.PlaceSearchBinding)?.buttonSearch?.alpha = 1f
        }
    }

    // Example: an offset of 0.3 gives alpha 0.7, and fully expanded (1) hides the button; negative
    // offsets while hiding clamp to 1. If the binding is not a PlaceSearchBinding, nothing
    // changes.
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        (activity.binding as? app.ui.binding.PlaceSearchBinding)?.buttonSearch?.alpha =
            (1f - slideOffset).coerceIn(0f, 1f)
    }
}

/** The values [mapper] gives, leaving out those it gives none for. */
fun <T : Any, R : Any> Observable<T>.mapNotNull(mapper: (T) -> R?): Observable<R> =
    flatMapMaybe { value -> mapper(value)?.let { Maybe.just(it) } ?: Maybe.empty() }
