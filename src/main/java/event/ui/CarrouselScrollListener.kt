/*
 * Records the carousel's scroll position: on each scroll change it stores the first completely
 * visible item on the holder and dispatches it as a ScrollPositionEvent to the app-wide position
 * store.
 */
package event.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import holder.ComponentHolder
import app.di.AppComponent
import app.store.ScrollPositionEvent
import app.ui.binding.RecyclerBinding

class CarrouselScrollListener(
    private val holder: CarrouselEventListViewHolder,
    private val binding: RecyclerBinding
) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The cast depends on bind having set a LinearLayoutManager; any other manager would throw
        // ClassCastException here.
        val llm: LinearLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        // This returns -1 when no item is fully visible, which the holder treats as no position.
        holder.lastPosition = llm.findFirstCompletelyVisibleItemPosition()
        (ComponentHolder.component as AppComponent).componentGraph.positionStore
            .dispatch(ScrollPositionEvent(position = holder.lastPosition))
    }

}
