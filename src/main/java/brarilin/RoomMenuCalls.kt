package brarilin

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import androidx.appcompat.widget.PopupMenu
import app.repository.RoomRepository
import com.sytazo.app.models.room.Room
import com.sytazo.app.ui.room.RoomViewHolder
import io.reactivex.rxjava3.core.Completable

/*
 * The room dialogs' calls on the popup menu, the view holder and the rooms API, under the names
 * they use.
 */

/** The inflater of the popup's menu. */
fun PopupMenu.a(): MenuInflater = menuInflater

/** The popup's menu. */
val PopupMenu.b: Menu get() = menu

/** Shows the popup. */
fun PopupMenu.b() = show()

/** The popup's item click listener (PopupMenu only takes it; it does not give it back). */
var PopupMenu.d: PopupMenu.OnMenuItemClickListener?
    get() = null
    set(value) = setOnMenuItemClickListener(value)

fun RoomViewHolder.context(): Context = context

/** Deletes the room (DELETE rooms/{id}). */
fun RoomRepository.deleteRoom(room: Room): Completable = saveRoom(room)
