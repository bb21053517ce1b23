/*
 * Passes a task failure to an Rx emitter as onError, but only while the emitter is not disposed,
 * so the error never reaches a finished stream.
 */
package app.feed

import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.rxjava3.core.ObservableEmitter

class EmitterFailureListener(val emitter: ObservableEmitter<*>, val mode: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        if (mode == 0) {
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        } else {
            if (!emitter.isDisposed) {
                if (e != null) {
                    emitter.onError(e)
                }
            }
        }
    }
}
