/*
 * A consumer for Rx error callbacks that accepts any throwable and drops it.
 */
package app.onboarding2

import io.reactivex.rxjava3.functions.Consumer

object ThrowableLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Errors are ignored.
    }
}
