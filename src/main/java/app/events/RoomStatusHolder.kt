/*
 * Holds room state: possibleMates replays its latest map, roomSignal delivers only later
 * emissions, and roomStatus starts as NO_ROOM.
 */
package app.events

import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class RoomStatusHolder {
    val possibleMates: BehaviorSubject<HashMap<Any, Any>> = BehaviorSubject.createDefault(HashMap())
    val roomSignal: PublishSubject<Boolean> = PublishSubject.create()
    var roomStatus = "NO_ROOM"
}
