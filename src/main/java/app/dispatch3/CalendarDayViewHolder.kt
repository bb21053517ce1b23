/*
 * A popup-menu click listener that handles one combination of row kind and menu item and leaves
 * every other click to the menu.
 */
package app.dispatch3

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.sytazo.app.R
import com.sytazo.app.ui.rating.RatingParticipantLeaverViewHolder

/**
 * Menu clicks of a leaver's row on the rating screen (kind 20): "report" opens the report sheet for
 * the leaver. Other kinds and items are not handled.
 */
class CalendarDayViewHolder(private val holder: Any, private val kind: Int) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The holder is cast only after both checks pass, so other kinds may carry any holder
        // object.
        if (kind == 20 && item.itemId == R.id.menuReport) {
            (holder as RatingParticipantLeaverViewHolder).showReport()
            return true
        }
        // Returning false leaves the click unconsumed.
        return false
    }
}
