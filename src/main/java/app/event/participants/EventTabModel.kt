/*
 * List model for the event tab bar: it wires three filter chips to click handling and shows a
 * badge with the new-item count. equals and hashCode use only delegate and newCount, so a rebuilt
 * model with the same pair is treated as unchanged.
 */
package app.event.participants

import app.gradient.setClickAction
import app.ui.base.ViewBindingModel
import app.ui.binding.ChipFilterBarBinding
import app.util.hide
import app.util.show
import com.sytazo.app.R
import com.sytazo.app.ui.epoxy.controllers.EventSortEpoxyController.CampaignAddDelegate

class EventTabModel(
    val delegate: CampaignAddDelegate,
    private val newCount: Int
) : ViewBindingModel<ChipFilterBarBinding>(
    R.layout.viewholder_event_tab
) {

    interface TabSelectionListener {
        fun onTabSelected(position: Int)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EventTabModel) return false

        if (delegate != other.delegate) return false
        if (newCount != other.newCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = delegate.hashCode()
        // Combines the same two fields equals compares, so equal models share a hash.
        result = 31 * result + newCount
        return result
    }

    override fun bindBinding(binding: ChipFilterBarBinding) {
        val tabViews = listOf(binding.chipAll, binding.chipNews, binding.chipDistance)
        for (tabView in tabViews) {
            // Each chip's action gets this model, the chip itself and the list of all three chips.
            tabView.setClickAction(ChipSelectLambda(this, tabView, tabViews))
        }
        binding.badgeNew.apply {
            // Badge text: 1 to 49 shows the number, e.g. "12"; 50 or more adds a plus, e.g. "+50";
            // zero or negative hides the badge.
            if (newCount in 1..49) {
                show()
                text = newCount.toString()
            } else if (newCount >= 50) {
                show()
                text = "+$newCount"
            } else {
                hide()
            }
        }
    }

    override fun toString(): String {
        return "EventTabViewHolder(delegate=$delegate, newCount=$newCount)"
    }
}
