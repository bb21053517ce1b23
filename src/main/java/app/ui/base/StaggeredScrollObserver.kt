/*
 * Runs scrollAction when a RecyclerView that uses a staggered grid is scrolled down near its end.
 * The Rx chain is subscribed in the constructor, and its Disposable is kept in subscription so the
 * owner can dispose it.
 */
package app.ui.base

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.messenger.ScreenAction
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.internal.functions.Functions

class StaggeredScrollObserver(
    val recyclerView: RecyclerView,
    scrollAction: Action
) {
    val scrollAction: Action = scrollAction
    var subscription: Disposable? = null

    init {
        subscription?.let {
            it.dispose()
            subscription = null
        }

        // Only downward scrolls (dy > 0) pass; any layout manager that is not a
        // StaggeredGridLayoutManager is dropped.
        subscription = RecyclerScrollWatcher.scrollEvents(recyclerView)
            .filter { dy -> dy > 0 }
            .map { recyclerView.layoutManager ?: Unit }
            .filter(Functions.isInstanceOf(StaggeredGridLayoutManager::class.java))
            .map(Functions.castFunction(StaggeredGridLayoutManager::class.java))
            // The last visible item over all the columns, with the item count.
            .map { manager -> Pair(manager.findLastVisibleItemPositions(null).maxOrNull() ?: -1, manager.itemCount) }
            .filter { (_, itemCount) -> itemCount != 0 }
            .filter { (lastVisible, itemCount) -> lastVisible >= itemCount - RecyclerScrollWatcher.VISIBLE_THRESHOLD }
            .distinctUntilChanged()
            .toFlowable(BackpressureStrategy.DROP)
            .subscribe { scrollAction.run() }
    }

}
