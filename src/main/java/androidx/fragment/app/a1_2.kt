package androidx.fragment.app

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.sytazo.app.R
import com.sytazo.app.ui.rating.RatingParticipantViewHolder

/**
 * Menu clicks of a participant's row on the rating screen (kind 24): "report" opens the report
 * sheet for the participant. Other kinds and items are not handled.
 */
class a1_2(private val holder: Any, private val kind: Int) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (kind == 24 && item.itemId == R.id.menuReport) {
            (holder as RatingParticipantViewHolder).showReport()
            return true
        }
        return false
    }
}
