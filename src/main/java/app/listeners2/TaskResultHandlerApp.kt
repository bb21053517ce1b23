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
        when (kind) {
            // This does not check for success first, and Task.getResult throws on a failed task.
            1 -> (target as ObservableEmitter<String>).onNext((task.result as Uri).toString())
        }
    }
}
