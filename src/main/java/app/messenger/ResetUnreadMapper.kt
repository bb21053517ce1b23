/*
 * Zeroes unreadCount on the same Room instance and returns it.
 */
package app.messenger

import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.functions.Function

object ResetUnreadMapper : Function<Room, Room> {
  override fun apply(room: Room) = room.apply { unreadCount = 0 }
}
