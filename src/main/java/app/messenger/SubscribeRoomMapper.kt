/*
 * Maps each room to a save through the data service; a failed save is swallowed and reported as
 * completed.
 */
package app.messenger

import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class SubscribeRoomMapper(private val repo: MessengerService)
  : Function<Room, Completable> {
  override fun apply(room: Room) = repo.dataService
      .saveRoom(room)
      .onErrorResumeNext { Completable.complete() }
}
