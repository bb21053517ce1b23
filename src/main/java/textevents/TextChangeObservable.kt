/*
 * Wraps RxBinding's textChanges so that each emission carries the source view along with its text.
 */
package textevents

import android.widget.TextView
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * The text of a field, once now and then at every change (RxBinding's textChanges), as events.
 */
class TextChangeObservable(private val view: TextView) : Observable<TextChangeEvent>() {
    override fun subscribeActual(observer: Observer<in TextChangeEvent>) {
        // Every subscriber starts its own textChanges subscription and gets the current text
        // first.
        view.textChanges().map { TextChangeEvent(view, it) }.subscribe(observer)
    }
}

data class TextChangeEvent(val view: TextView, val text: CharSequence)
