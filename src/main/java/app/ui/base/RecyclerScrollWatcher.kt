package app.ui.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.RoomArchiveAction
import app.actions.RoomSearchAction
import app.scroll.ScrollPredicate
import com.airbnb.epoxy.EpoxyRecyclerView
import com.sytazo.app.MixedPredicateFunction
import com.sytazo.app.ViewModelActionConsumer
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * Watches scrolls of the given recycler and feeds them through filters to a consumer; starts
 * watching on construction.
 */
class RecyclerScrollWatcher(
    recyclerView: EpoxyRecyclerView,
    val scrollAction: Action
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
            it.a()
            subscription = null
        }
        subscription = zj.b_2(recyclerView)
            .filter(com.stripe.android.payments.b_2(this, 0))
            .q(RoomArchiveAction(this, 1))
            .filter(Functions.d(LinearLayoutManager::class.java))
            .q(Functions.a(LinearLayoutManager::class.java))
            .q(
                RoomSearchAction(
                    this,
                    1
                )
            )
            .filter(MixedPredicateFunction(4))
            .filter(ScrollPredicate(this, 2))
            .h()
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribe(
                ViewModelActionConsumer(
                    this,
                    2
                )
            )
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
}
