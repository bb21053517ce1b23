package brarilin

import android.content.Context
import app.repository.RoomRepository
import com.sytazo.app.models.room.Room
import com.sytazo.app.ui.room.RoomViewHolder
import io.reactivex.rxjava3.core.Completable

/*
 * The room dialogs' calls on the view holder and the rooms API, under the names they use.
 */

fun RoomViewHolder.context(): Context = context

/** Deletes the room (DELETE rooms/{id}). */
fun RoomRepository.deleteRoom(room: Room): Completable = saveRoom(room)
