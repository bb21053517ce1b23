/*
 * When subscribed, uploads a file to Firebase Storage and passes the resulting download URL to the
 * Observable's emitter. The payload is the storage path and the context is the file's Uri. The
 * completion and failure listeners are both bound to the same emitter.
 */
package app.callbacks

import android.net.Uri
import app.storage.StorageConfig
import com.google.android.gms.common.internal.Preconditions
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import app.feed.EmitterFailureListener
import app.listeners2.TaskResultHandler
import com.google.android.gms.tasks.Task

// The app's case of ActionCallback.kt (which stays out: it also holds Firebase Remote Config, Installations
// and Firebase Storage internals). Caller: MediaFactoryImpl (9, upload of an activity's banner, emitting its
// download URL).
class ActionCallback(
    val kind: Int,
    val payload: Any?,
    val context: Any?
) : ObservableOnSubscribe<Any>
{

    override fun subscribe(p0: ObservableEmitter<Any>) {
        val path = payload as String
        val uri = context as Uri
        // The target reference is the path's child, and then the configured folder under that.
        val reference = StorageConfig.storage.child(path).child(StorageConfig.folder)
        Preconditions.checkArgument(uri != null, "uri cannot be null")
        // The upload's result is the banner's download URL.
        val upload = reference.putFile(uri).continueWithTask { reference.downloadUrl }
        // The task's result type is widened to Any? so the generic completion handler can accept
        // it.
        @Suppress("UNCHECKED_CAST")
        (upload as Task<Any?>).addOnCompleteListener(TaskResultHandler(p0, 1))
            .addOnFailureListener(EmitterFailureListener(p0, 3))
    }
}
