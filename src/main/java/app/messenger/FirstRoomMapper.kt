/*
 * Picks the first room; an empty list throws IndexOutOfBoundsException.
 */
package app.messenger

import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.functions.Function

object FirstRoomMapper : Function<List<Room>, Room> {
  override fun apply(rooms: List<Room>) = rooms[0]
}
