package app.ui.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * Watches scrolls of the given recycler and feeds them through filters to a consumer; starts
 * watching on construction.
 */
class RecyclerScrollWatcher(
    recyclerView: RecyclerView,
    val action: Action
) {

    /**
     * Subscription to the recycler view's scroll events.
     */
    var subscription: Disposable? = null

    val recyclerView: RecyclerView = recyclerView

    /**
     * Call to start watching recycler view scrolls.
     */
    fun subscribe2() {
        // Disposes any earlier subscription first so repeated calls never leave two active.
        subscription?.also {
            it.dispose()
            subscription = null
        }
        subscription = scrollEvents(recyclerView)
            // Only scrolling down can reach the end of the list.
            .filter { dy -> dy > 0 }
            .map { recyclerView.layoutManager ?: Unit }
            .filter(Functions.isInstanceOf(LinearLayoutManager::class.java))
            .map(Functions.castFunction(LinearLayoutManager::class.java))
            .map { manager ->
                Pair(manager.findLastVisibleItemPosition(), manager.itemCount)
            }
            .filter { (_, itemCount) -> itemCount != 0 }
            // The next page is asked for once the last visible row is among the last few.
            .filter { (lastVisible, itemCount) -> lastVisible >= itemCount - VISIBLE_THRESHOLD }
            .distinctUntilChanged()
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribe { action.run() }
    }

    /** Starts watching again (a new subscription replaces the running one). */
    fun start() = subscribe2()

    /** Ends the watching; the recycler keeps no listener of this watcher. */
    fun dispose() {
        subscription?.dispose()
        subscription = null
    }

    /**
     * Starts watching again after a dispose; a new watcher already watches from its creation.
     */
    fun attach() {
        if (subscription == null) subscribe2()
    }

    /**
     * Runs after the property initialisers, so recyclerView is already set when subscribing.
     */
    init {
        subscribe2()
    }

    companion object {
        /** How many rows before the end the next page is asked for. */
        const val VISIBLE_THRESHOLD = 5

        /** The vertical distance of each scroll of the recycler, while subscribed. */
        fun scrollEvents(recyclerView: RecyclerView): Observable<Int> = Observable.create { emitter ->
            val listener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    emitter.onNext(dy)
                }
            }
            recyclerView.addOnScrollListener(listener)
            emitter.setCancellable { recyclerView.removeOnScrollListener(listener) }
        }
    }
}
