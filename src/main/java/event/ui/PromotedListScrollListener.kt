/*
 * Saves the horizontal list's position on every scroll change: it reads the first completely
 * visible item, writes it to the owner's lastPromotedPosition and dispatches it to the app store
 * for later binds.
 */
package event.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import holder.appComponent
import app.state.SetLastPromotedEventPosition
import app.ui.binding.ListBinding

class PromotedListScrollListener(
    private val owner: PromotedEventListViewHolder,
    private val binding: ListBinding
) : View.OnScrollChangeListener {

    override fun onScrollChange(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        owner.run {
            val layoutManager = binding.recyclerView.layoutManager
            // This returns -1 when no item is fully visible, the same value bind treats as nothing
            // saved; the cast relies on the LinearLayoutManager that bind installs.
            lastPromotedPosition = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

            appComponent.dependencies().store().dispatch(SetLastPromotedEventPosition(lastPromotedPosition))
        }
    }
}
