/*
 * Turns each existing snapshot of the user's realtime document into room registrations on the
 * realtime service's coroutine scope, followed by a refresh signal.
 */
package app.messenger

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.sytazo.app.global.RealTimeService
import com.sytazo.app.models.room.RtSnapshot
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Listens to the user's realtime marker document ("users/{id}/rt/all"): the server touches it when
 * the user's data changed, so every snapshot that exists queues a reload of the realtime snapshot.
 * Its rooms (RtSnapshot) go through RoomRegistrationCoroutine first, which announces a conversation's
 * new message from someone else (RoomNotifier) and stores the room.
 */
class RealTimeSnapshotListener(private val service: RealTimeService) : EventListener<DocumentSnapshot> {
  override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
    // A listener error is logged and ends the call, so it sends no refresh.
    if (error != null) {
      Logger.error(error)
      return
    }
    if (value != null && value.exists()) {
      val rooms = value.toObject(RtSnapshot::class.java)?.rooms.orEmpty()
      service.coroutineScope.launch {
        for (entry in rooms.values) {
          val room = entry.doc ?: continue
          if (entry.type == "removed" || room.lastMessage?.senderId == null) continue
          // Each room is tried on its own: a failing registration is logged and the loop moves on
          // to the next room.
          try {
            RoomRegistrationCoroutine(room, room, service)(this)
          } catch (e: Exception) {
            Logger.error(e)
          }
        }
        // Sent once per snapshot, after every room was handled, even when the snapshot held no
        // rooms.
        service.refreshSubject.onNext(true)
      }
    }
  }
}
