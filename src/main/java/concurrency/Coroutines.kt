/*
 * Gives the IO dispatcher and builds scopes from a context; CoroutineScope adds a Job when the
 * context has none, so each scope can be cancelled on its own.
 */
package concurrency

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** The IO dispatcher, for the repositories' scopes. */
object IoDispatcherHolder {
    @JvmStatic
    val io: CoroutineDispatcher
        get() = Dispatchers.IO
}

/** Makes the coroutine scopes of the repositories. */
object ScopeBuilder {
    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
