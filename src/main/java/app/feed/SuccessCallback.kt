/*
 * Passes a task's success result on: kind 0 hands it straight to the callback, and any other kind
 * hands the callback and the result to runOnPlaceClickLambda.
 */
package app.feed

import com.google.android.gms.tasks.OnSuccessListener
import com.sytazo.app.ui.place.search.PlaceSearchViewModel

class SuccessCallback(val kind: Int, val callback: (Any?) -> Unit): OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> callback(result)
            else -> PlaceSearchViewModel.ViewModel.runOnPlaceClickLambda(callback, result)
        }
    }
}
