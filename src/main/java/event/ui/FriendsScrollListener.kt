/*
 * On each scroll change, takes the first completely visible item from the friends list's linear
 * layout manager, saves it on the holder, logs it and dispatches it to the shared position store.
 * The holder's next bind scrolls back to that item.
 */
package event.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import holder.ComponentHolder
import app.di.AppComponent
import logging.Logger
import app.store.ScrollPositionEvent
import app.ui.binding.PlainRecyclerBinding

class FriendsScrollListener(
    private val holder: FriendsEventListViewHolder,
    private val binding: PlainRecyclerBinding
) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val llm: LinearLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        // Yields -1 when no item is fully visible, which disables the restore in bind.
        holder.lastPosition = llm.findFirstCompletelyVisibleItemPosition()
        Logger.log("scroll position ${holder.lastPosition}")
        (ComponentHolder.component as AppComponent).componentGraph.positionStore
            .dispatch(ScrollPositionEvent(position = holder.lastPosition))
    }

}
