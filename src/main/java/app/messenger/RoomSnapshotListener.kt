/*
 * Turns a Firestore room-status document into two id lists on the service: the rooms filterDeleted
 * selects, and every room in the document. Errors, missing documents or statuses that parse to
 * null emit nothing.
 */
package app.messenger

import app.rooms.RoomStatusChecker
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.sytazo.app.global.RealTimeService
import com.sytazo.app.models.room.RoomStatusRt
import java.util.ArrayList

class RoomSnapshotListener(private val service: RealTimeService) : EventListener<DocumentSnapshot> {
  override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
    if (error == null && value != null && value.exists()) {
      /*update room state if exists*/
      val roomMap: Map<String, Any?>? = value.data
      val statusList: MutableMap<String, RoomStatusRt>? = if (roomMap != null) RoomStatusChecker.parseStatuses(roomMap) else null
      statusList?.let {
        // For example, if filterDeleted keeps only a from statuses {a, b}, roomIdsSubject gets [a]
        // and cachedRoomsSubject gets [a, b]; an empty selection still emits an empty list.
        val deletedRooms: Map<String, RoomStatusRt> = RoomStatusChecker.filterDeleted(it)
        val deletedRoomIds = deletedRooms.keys.toList()
        service.roomIdsSubject.onNext(deletedRoomIds)
        val cachedRooms = ArrayList(it.keys)
        service.cachedRoomsSubject.onNext(cachedRooms)
      }
    }
  }
}
