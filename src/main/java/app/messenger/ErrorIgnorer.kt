/*
 * Discards every error, so a subscription using it reports no failures.
 */
package app.messenger

import io.reactivex.rxjava3.functions.Consumer

object ErrorIgnorer: Consumer<Throwable> {
    override fun accept(it: Throwable) {}
}
