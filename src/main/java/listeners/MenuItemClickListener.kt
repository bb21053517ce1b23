/*
 * Handles a room row's popup menu. Each item acts on the room bound to the row's holder, and the
 * method returns true only for an item it handled, leaving other clicks unconsumed.
 */
package listeners

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.di.AppComponent
import com.sytazo.app.R
import com.sytazo.app.ui.room.RoomViewHolder
import handlers.ErrorConsumers
import holder.ComponentHolder

/**
 * The item clicks of a popup menu, by kind: 21 is a room row's menu (RoomItemLongClickListener),
 * whose owner is the row's RoomViewHolder.
 */
class MenuItemClickListener(private val owner: Any, private val kind: Int) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Any other kind is checked before the owner is cast, so its clicks are never consumed.
        if (kind != ROOM_MENU) return false
        val holder = owner as RoomViewHolder
        // A holder whose room is null consumes nothing, so no item acts without a room.
        val room = holder.room ?: return false
        return when (item.itemId) {
            R.id.menuArchive -> {
                holder.archiveBoundRoom()
                true
            }
            // Delete and report go through the room's options dialog (report, delete, leave).
            R.id.menuDelete, R.id.menuReport -> {
                holder.deleteBoundRoom()
                true
            }
            // DELETE rooms/{id} and the block of its other user.
            R.id.menuBlock -> {
                (ComponentHolder.component as AppComponent).componentGraph().roomRepository().archiveRoom(room)
                    .subscribe({ }, ErrorConsumers.errorConsumer)
                // True is returned without waiting for the repository call; its success is ignored
                // and only its errors are handled, by the shared error consumer.
                true
            }
            else -> false
        }
    }

    companion object {
        /**
         * The kind value for a room row's menu, compared before any cast of the owner.
         */
        const val ROOM_MENU = 21
    }
}
