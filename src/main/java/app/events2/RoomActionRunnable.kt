package app.events2

import com.sytazo.app.models.Event
import com.sytazo.app.models.room.Room
import com.sytazo.app.ui.event.PreviewViewModel
import io.reactivex.rxjava3.functions.Action
import kotlin.Pair

class RoomActionRunnable(val kind: Int, val subject: Any, val owner: Any) : Action {
    override fun run() {
        // For 0 the subject and owner are a Room and a MessengerImpl; otherwise they are a Pair
        // of (Event, Boolean) and a PreviewViewModel.
        when (kind) {
            0 -> {
                val room = subject as Room
                val messenger = owner as MessengerImpl
                // The room is marked "rejected" in place before it replaces the stored copy.
                room.status = "rejected"
                messenger.roomStore.leaveRoom(room).subscribe()
            }
            else -> {
                val pair = subject as Pair<*, *>
                val model = owner as PreviewViewModel
                val second = pair.second
                // The premium prompt is posted only when the flag is true, the event is full and
                // the current user is not premium.
                if ((second as Boolean) && (pair.first as Event).isFull()) {
                    val currentUser = model.currentUser!!
                    if (!currentUser.isPremium) {
                        model.showInterestFullPremium.postValue(true)
                    }
                }
            }
        }
    }
}
