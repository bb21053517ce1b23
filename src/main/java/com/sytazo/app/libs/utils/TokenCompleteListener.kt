package com.sytazo.app.libs.utils

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import com.google.firebase.dynamiclinks.ShortDynamicLink
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Bridges a Task into a coroutine. A successful result must be a ShortDynamicLink, otherwise the
 * cast throws inside onComplete.
 */
class TokenCompleteListener<T>(continuation: CancellableContinuation<String>) :
    OnCompleteListener<T> {

    private val continuation: CancellableContinuation<String> = continuation

    override fun onComplete(task: Task<T>) {
        if (task.isSuccessful) {
            continuation.resume((task.result as ShortDynamicLink).shortLink.toString())
        } else {
            // Guarantees the continuation always resumes, even when the task reports no exception.
            continuation.resumeWithException(
                task.exception ?: Exception("Unknown error")
            )
        }
    }
}
