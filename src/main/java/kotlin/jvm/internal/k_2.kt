/*
 * Coroutine exception handler that discards every uncaught exception, so failures under it are
 * neither logged nor passed to the platform's default handler.
 */
package kotlin.jvm.internal

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class k_2(@JvmField val d: h_2) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Uncaught exceptions are swallowed.
    }
}
