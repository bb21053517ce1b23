// The app's case of an R8-merged Runnable (its other cases run library internals: fragment, Facebook SDK, App
// Check). The app posts it under the merged name, so it keeps that name and package.
package androidx.fragment.app

import com.sytazo.app.MainActivity
import com.sytazo.app.ui.map.MapViewModel

/**
 * Runnable whose action is selected by [kind]; [target] and [value] are what the action works on:
 * 23 rebuilds MainActivity's sortable event list from a map list state (posted a little after the state arrives).
 * The library's kinds (12: the Facebook SDK's event batch, 14: App Check's token) are not part of the app.
 */
class h_2(private val kind: Int, private val target: Any?, private val value: Any?) : Runnable {
    /**
     * The kind is checked only when the runnable runs, so an unknown kind throws then and not when
     * it is posted.
     */
    override fun run() {
        when (kind) {
            // The casts are unchecked: kind 23 needs a MainActivity target and a ViewMapState
            // value, and a null eventSortController skips the update.
            23 -> (target as MainActivity).eventSortController?.setData(value as MapViewModel.ViewMapState)
            else -> throw IllegalArgumentException("no runnable of kind $kind")
        }
    }
}
