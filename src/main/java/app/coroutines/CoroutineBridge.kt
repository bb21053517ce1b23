/*
 * Turns a suspending block into a Completable that runs it on Dispatchers.IO once per subscription
 * and completes or errors with its exception.
 */
package app.coroutines

import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxCompletable

/**
 * Runs a suspending write (the local Room database) as a Completable: nothing runs until it is
 * subscribed, and it runs on the IO dispatcher.
 */
object CoroutineBridge {
    fun run(block: suspend () -> Unit): Completable = rxCompletable(Dispatchers.IO) { block() }
}
