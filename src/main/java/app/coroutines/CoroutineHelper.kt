/*
 * Wraps a suspending block as a cold Single: each subscription runs it again on Dispatchers.IO and
 * emits its non-null result or its exception.
 */
package app.coroutines

import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxSingle

/**
 * Runs a suspending read or write of the local database as a Single of its result, on the IO
 * dispatcher, when subscribed.
 */
object CoroutineHelper {
    fun <T : Any> run(block: suspend () -> T): Single<T> = rxSingle(Dispatchers.IO) { block() }
}
