/*
 * Bridges a Play services Task into an RxJava emitter. When the task completes, kind 1 sends the
 * result, a Uri, in its string form, or it sends the task's failure.
 */
package app.listeners2

import android.net.Uri
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.core.ObservableEmitter

// The app's case of TaskResultHandler.kt (which stays out: its other cases call Material's Snackbar
// by its obfuscated names, and have no caller).
// Callers: RoomSearchPredicateApp and ActionCallbackApp (1, an upload's download URL).
/**
 * OnCompleteListener whose reaction to the finished task is selected by [kind].
 */
class TaskResultHandler(
    private val target: Any?,
    private val kind: Int
) : OnCompleteListener<Any?> {

    /**
     * The type of target depends on kind. A mismatched pair fails with ClassCastException only
     * when the task completes.
     */
    override fun onComplete(task: Task<Any?>) {
        // A kind other than 1 has no branch, so the completion is silently ignored.
        when (kind) {
            // Task.getResult throws on a failed task, so success is checked first.
            1 -> {
                // The cast is unchecked, so target must be an emitter of String.
                val emitter = target as ObservableEmitter<String>
                // A failed task with no exception still fails the stream, with a generic
                // Exception. tryOnError does nothing on a stream that is already disposed or
                // finished.
                if (task.isSuccessful) emitter.onNext((task.result as Uri).toString())
                else emitter.tryOnError(task.exception ?: Exception("Task did not succeed"))
            }
        }
    }
}
