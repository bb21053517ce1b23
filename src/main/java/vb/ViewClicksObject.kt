/*
 * A static entry point, so Java callers get the same click stream that the View.clicks() extension
 * gives.
 */
package vb

import android.view.View
import io.reactivex.rxjava3.core.Observable

/** Click streams of views, for the callers that write ViewClicks.clicks(view). */
object ViewClicks {
    @JvmStatic
    fun clicks(view: View): Observable<Unit> = view.clicks()
}
