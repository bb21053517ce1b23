/*
 * One class fills two roles. As a popup menu listener with kind 24, it opens the report sheet from
 * a rated participant's row. As an Observable source, it resolves the current user's profile
 * picture in Firebase Storage to its download URL: the task's completion goes to TaskResultHandler
 * and its failure to EmitterFailureListener, and both hold the emitter. subscribe does not read
 * [kind].
 */
package androidx.fragment.app

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.feed.EmitterFailureListener
import app.listeners2.TaskResultHandler
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.FirebaseStorage
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import session.SessionManager
import com.sytazo.app.R
import com.sytazo.app.ui.rating.RatingParticipantViewHolder

/**
 * Menu clicks of a participant's row on the rating screen (kind 24): "report" opens the report
 * sheet for the participant. Other kinds and items are not handled.
 * As an ObservableOnSubscribe (kind 19, MediaFactoryImpl.poll): emits the download URL of the
 * current user's profile picture, the one MediaFactoryImpl.watch uploads.
 */
class a1_2(private val holder: Any, private val kind: Int) : PopupMenu.OnMenuItemClickListener,
    ObservableOnSubscribe<Any> {
    /**
     * The storage path is built from the current user id each time someone subscribes, so each
     * subscriber gets the picture of the user signed in at that moment.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // Same storage path as the upload of MediaFactoryImpl.watch (RoomSearchPredicate, kind 18).
        val reference = FirebaseStorage.getInstance().reference.child("/public/users/" + SessionManager.currentUserId()).child("/profile.jpg")
        // The Uri task is cast to Task<Any?> so its result fits the emitter's Any type.
        @Suppress("UNCHECKED_CAST")
        (reference.downloadUrl as Task<Any?>).addOnCompleteListener(TaskResultHandler(emitter, 1))
            .addOnFailureListener(EmitterFailureListener(emitter, 0))
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returning false for every other item or kind leaves the click unhandled by this
        // listener.
        if (kind == 24 && item.itemId == R.id.menuReport) {
            (holder as RatingParticipantViewHolder).showReport()
            return true
        }
        return false
    }
}
