package app.messenger

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.sytazo.app.global.RealTimeService
import logging.Logger

/**
 * Listens to the user's realtime marker document ("users/{id}/rt/all"): the server touches it when
 * the user's data changed, so every snapshot that exists queues a reload of the realtime snapshot.
 */
class RealTimeSnapshotListener(private val service: RealTimeService) : EventListener<DocumentSnapshot> {
  override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
    if (error != null) {
      Logger.error(error)
      return
    }
    if (value != null && value.exists()) {
      service.refreshSubject.onNext(true)
    }
  }
}
