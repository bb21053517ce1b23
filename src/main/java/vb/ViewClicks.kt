package vb

import android.view.View
import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxbinding4.view.clicks as rxClicks

/** The view's clicks as a stream (RxBinding), one Unit per click. */
fun View.clicks(): Observable<Unit> = rxClicks()
