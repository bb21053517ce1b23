/*
 * Handles the popup settings menu. On every click, target and payload are cast to the preview
 * fragment and the event, and the item id picks one action: a view-model call, the booster sheet,
 * or the leave sheet. Returning true marks the click as consumed, including the early exits; only
 * an id outside the handled set returns false.
 */
package app.event.participants

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.account.showLeaveEventSheet
import booster.BoosterBottomSheet
import com.sytazo.app.R
import com.sytazo.app.models.Event

/**
 * The settings menu of an event the user doesn't host (kind 12: [target] is the preview, [payload]
 * the event): share it, boost it, leave it, take back a participation request, or report it.
 */
class SettingsMenuClick(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Both casts throw ClassCastException unless target is a PreviewEventFragment and payload
        // an Event; kind is not read here.
        val fragment = target as PreviewEventFragment
        val event = payload as Event
        // Without a view model the click is still reported as handled, but nothing happens.
        val viewModel = fragment.viewModel ?: return true
        when (item.itemId) {
            R.id.menushare -> viewModel.showShare(event)
            R.id.menuBooster -> {
                // The event and the source screen travel in the sheet's arguments bundle. The
                // sheet is shown on the activity's fragment manager, unlike BoosterClickListener,
                // which uses the child manager and checks for an existing sheet.
                val boosterSheet = BoosterBottomSheet()
                val arguments = Bundle()
                arguments.putSerializable("com.sytazo.app.event", event)
                arguments.putString("com.sytazo.app.screen.from", "activity")
                boosterSheet.arguments = arguments
                boosterSheet.show(fragment.requireActivity().supportFragmentManager, "Booster")
            }
            R.id.menuLeave -> {
                // Leaving needs the current user; with none, the menu still consumes the click and
                // no sheet opens.
                val user = viewModel.currentUser ?: return true
                showLeaveEventSheet(event, user, fragment.requireActivity(), LeaveRef(viewModel.inputs))
            }
            R.id.menuCancelRequest -> viewModel.cancelRequest()
            R.id.menuReport -> viewModel.inputs.showReport()
            else -> return false
        }
        return true
    }
}
