/*
 * Saves a room through the data service and turns any save error into normal completion, so the
 * chain continues.
 */
package app.messenger

import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class SaveRoomMapper(private val repo: MessengerService)
  : Function<Room, Completable> {
  override fun apply(room: Room) = repo.dataService
      .saveRoom(room)
      .onErrorResumeNext { Completable.complete() }
}
