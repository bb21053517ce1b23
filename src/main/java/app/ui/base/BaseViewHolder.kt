/*
 * Gives each row holder a BehaviorSubject of HolderEvent that serves as its AutoDispose scope.
 * requestScope() completes on the first event that is not BIND. destroy() sends DESTROY before
 * running onStop and onDestroy, so scoped subscriptions end first.
 */
package app.ui.base

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.subjects.BehaviorSubject
import autodispose2.ScopeProvider
import io.reactivex.rxjava3.core.CompletableSource

/**
 * The view holder of SectionedAdapter: bound to one item at a time, with a stream of its own
 * bind/unbind/destroy events for the work it starts.
 */
abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view), ScopeProvider {

    /**
     * Not named Event, so that the app's Event model keeps its name in the holders.
     */
    enum class HolderEvent {
        BIND, UNBIND, DESTROY
    }

    /**
     * Made on first use; the adapter sends BIND before bind and UNBIND before unbind.
     */
    @JvmField
    val lifecycleEvents: Lazy<BehaviorSubject<HolderEvent>> = lazy { BehaviorSubject.create<HolderEvent>() }

    /** The context of the holder's view. */
    val context: Context
        get() = itemView.context

    /** AutoDispose scope of the holder's subscriptions: they end when the holder is unbound or destroyed. */
    override fun requestScope(): CompletableSource =
        lifecycleEvents.value.filter { it != HolderEvent.BIND }.take(1).ignoreElements()

    abstract fun bind(item: Any?)

    open fun unbind() {
    }

    open fun onStop() {
    }

    open fun onDestroy() {
    }

    /**
     * Called when the adapter leaves the list: stops and destroys the holder.
     */
    fun destroy() {
        // Reading value here creates the subject if nothing used it yet; because the subject
        // replays its latest event, a scope requested after DESTROY completes at once.
        lifecycleEvents.value.onNext(HolderEvent.DESTROY)
        onStop()
        onDestroy()
    }
}
