/*
 * Discards every Throwable it gets; one shared instance serves as a silent RxJava error callback.
 */
package app.messenger

import io.reactivex.rxjava3.functions.Consumer

class NoOpErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // Errors are ignored.
    }

    companion object {
        @JvmField
        val instance: NoOpErrorConsumer = NoOpErrorConsumer()
    }
}
