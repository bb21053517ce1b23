/*
 * Suspending task that writes the given room to the RealTimeService chat repository through
 * updateRoom; the scope argument is unused.
 */
package app.messenger

import com.sytazo.app.global.RealTimeService
import com.sytazo.app.models.room.Room
import kotlinx.coroutines.CoroutineScope

class RoomRefreshCoroutine(service: RealTimeService, room: Room) {
    suspend operator fun invoke(scope: CoroutineScope) {
        this.service.chatRepository.updateRoom(this.room)
    }

    val room: Room = room
    val service: RealTimeService = service
}
