/*
 * Persists each room synchronously via persistRoom, then wraps that same room in a Single for
 * further chaining.
 */
package app.events2

import app.util.persistRoom
import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object RoomSingleMapper : Function<Room,Single<Room>> {
    override fun apply(room: Room): Single<Room> {
        room.persistRoom()
        return Single.just(room)
    }

}
