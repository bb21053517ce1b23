/*
 * Serves as an Rx pass-through and error sink: apply wraps a room in a Single unchanged, and
 * accept logs any throwable it receives.
 */
package app.messenger

import app.logging.LogUtils
import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class RoomErrorHandler : Consumer<Throwable>, Function<Room, Single<Room>> {
  companion object {
    val SAVE_ROOM = RoomErrorHandler()
    val LOG_ERROR = RoomErrorHandler()
  }

  override fun apply(room: Room) = Single.just(room)

  override fun accept(throwable: Throwable) {
    LogUtils.error(throwable)
  }
}
