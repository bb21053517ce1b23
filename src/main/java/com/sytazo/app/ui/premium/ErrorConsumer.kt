/*
 * Rx error consumer that silently swallows every Throwable it receives.
 */
package com.sytazo.app.ui.premium

import io.reactivex.rxjava3.functions.Consumer

object ErrorConsumer : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {

        // Errors are ignored.
    }
}
