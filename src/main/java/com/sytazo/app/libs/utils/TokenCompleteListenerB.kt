/*
 * Resumes a suspended coroutine with a Task's result as a short-link string, or with the Task's
 * failure.
 */
package com.sytazo.app.libs.utils

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import com.google.firebase.dynamiclinks.ShortDynamicLink
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Same behaviour as TokenCompleteListener. A successful result must be a ShortDynamicLink.
 */
class TokenCompleteListenerB<T>(continuation: CancellableContinuation<String>) :
    OnCompleteListener<T> {

    private val continuation: CancellableContinuation<String> = continuation

    override fun onComplete(task: Task<T>) {
        if (task.isSuccessful) {
            // shortLink is a Uri, and toString gives the plain link text passed to the caller.
            continuation.resume((task.result as ShortDynamicLink).shortLink.toString())
        } else {
            // A failed Task without an exception still resumes the coroutine, with a generic
            // "Unknown error".
            continuation.resumeWithException(
                task.exception ?: Exception("Unknown error")
            )
        }
    }
}
