package app.ui.base

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.callbacks.IndexedConsumer
import app.dispatch3.RoomSearchPredicate
import app.mappers.RoomSearchAction
import app.messenger.ScreenAction
import app.scroll.RecyclerViewScrollObservable
import com.sytazo.app.MixedConsumerPredicate
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.internal.functions.Functions

class StaggeredScrollObserver(
    val recyclerView: RecyclerView,
    scrollAction: ScreenAction
) {
    val scrollAction: Action = scrollAction
    var subscription: Disposable? = null

    init {
        // A fresh instance has no subscription, so this block never runs.
        subscription?.let {
            it.dispose()
            subscription = null
        }

        // Non-staggered layout managers are filtered out before the cast, so the cast cannot fail.
        subscription = RecyclerViewScrollObservable(recyclerView)
            .filter(RoomSearchPredicate(this, 2))
            .map(RoomSearchAction(this, 2))
            .filter(Functions.isInstanceOf(StaggeredGridLayoutManager::class.java))
            .map(Functions.castFunction(StaggeredGridLayoutManager::class.java))
            .map(LayoutManagerMapper(this, 0))
            .filter(MixedConsumerPredicate(2))
            .filter(com.stripe.android.payments.b_2(this, 1))
            .h()
            .toFlowable(BackpressureStrategy.DROP)
            .subscribe(IndexedConsumer(this, 3))
    }

}
