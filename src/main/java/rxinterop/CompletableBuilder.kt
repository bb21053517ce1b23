/*
 * Bridges suspend code into RxJava. The returned Completable completes when the block returns and
 * errors if the block throws.
 */
package rxinterop

import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxCompletable

/**
 * Builds a Completable whose body is a suspending block; each subscription runs the block once,
 * on the IO dispatcher.
 */
object CompletableBuilder {
    /**
     * rxCompletable cancels the running coroutine when the subscription is disposed.
     */
    fun build(block: suspend (CoroutineScope) -> Unit): Completable =
        rxCompletable(Dispatchers.IO) { block(this) }
}
