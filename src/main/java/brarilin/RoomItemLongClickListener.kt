/*
 * Opens a popup of room actions when a room row is long-pressed, and labels the archive entry as
 * archive or unarchive from the room's current status. Clicks on the menu's items are handled by a
 * MenuItemClickListener built from the same view holder.
 */
package brarilin

import android.view.Menu
import android.view.MenuInflater
import android.view.View
import com.sytazo.app.R
import com.sytazo.app.ui.room.RoomViewHolder
import drawables.DrawableResources
import listeners.MenuItemClickListener
import androidx.appcompat.widget.PopupMenu as PopupMenuBuilder

class RoomItemLongClickListener(private val holder: RoomViewHolder) :
    View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        val popupMenuBuilder = PopupMenuBuilder(holder.context(), holder.itemView)
        val inflater: MenuInflater = popupMenuBuilder.menuInflater
        val menu: Menu = popupMenuBuilder.menu
        inflater.inflate(R.menu.room_menu, menu)
        // The holder must already be bound to a room; a null room throws a NullPointerException
        // here.
        val myRoom = holder.room!!
        // Only the exact status "archived" shows the unarchive label and icon. Any other status,
        // null included, shows archive.
        if ("archived" == myRoom.getStatus()) {
            menu.findItem(R.id.menuArchive).title = holder.context().getString(R.string.room_unarchive)
            menu.findItem(R.id.menuArchive).icon = DrawableResources.Loader.getDrawable(
                holder.context().resources,
                R.drawable.ic_baseline_unarchive_24, null)
        } else {
            menu.findItem(R.id.menuArchive).title = holder.context().getString(R.string.room_archive)
            menu.findItem(R.id.menuArchive).icon = DrawableResources.Loader.getDrawable(
                holder.context().resources,
                R.drawable.ic_baseline_archive_24, null)
        }

        popupMenuBuilder.setOnMenuItemClickListener(MenuItemClickListener(holder, 21))
        popupMenuBuilder.show()
        // Returning true marks the long press as consumed.
        return true
    }
}
