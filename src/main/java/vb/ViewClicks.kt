package vb

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable

/** Click streams of views, for the Java-style callers (ViewClicks.clicks(view)). */
object ViewClicks {
    @JvmStatic
    fun clicks(view: View): Observable<Unit> = view.clicks()
}
