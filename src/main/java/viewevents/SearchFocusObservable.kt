/*
 * An Observable that subscribes each observer straight to RxBinding's focus stream of the view.
 * Each subscription therefore gets the current focus first and then every change.
 */
package viewevents

import android.view.View
import com.jakewharton.rxbinding4.view.focusChanges
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * Whether the search field has the focus: now, then at every change (RxBinding's focusChanges).
 */
class SearchFocusObservable(private val view: View) : Observable<Boolean>() {
    override fun subscribeActual(observer: Observer<in Boolean>) {
        view.focusChanges().subscribe(observer)
    }
}
