/*
 * Turns RecyclerView scroll callbacks into an RxJava stream of scroll events. Each subscription
 * gets its own listener, which is registered on the view and removed again when the subscription
 * is disposed.
 */
package app.scroll

import androidx.recyclerview.widget.RecyclerView
import app.util.ViewUtils
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

internal class RecyclerViewScrollObservable internal constructor(
    private val recyclerView: RecyclerView
) : Observable<RecyclerViewScrollEvent>() {

    override fun subscribeActual(observer: Observer<in RecyclerViewScrollEvent>) {
        // Returns without subscribing or registering anything when the main-thread check fails.
        if (!ViewUtils.checkMainThread(observer)) return

        val listener = ScrollListenerDisposable(recyclerView, observer)
        // The disposable goes to the observer before the listener is registered, so no event can
        // arrive before onSubscribe.
        observer.onSubscribe(listener)

        recyclerView.addOnScrollListener(listener.listener)
    }

    private class ScrollListenerDisposable(
        private val recyclerView: RecyclerView,
        observer: Observer<in RecyclerViewScrollEvent>
    ) : MainThreadDisposable() {
        val listener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                // Drops events that arrive after disposal but before the listener is removed.
                if (!isDisposed) {
                    observer.onNext(RecyclerViewScrollEvent(view, dx, dy))
                }
            }
        }

        override fun onDispose() {
            recyclerView.removeOnScrollListener(listener)
        }
    }
}
