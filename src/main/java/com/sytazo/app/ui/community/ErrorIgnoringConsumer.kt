/*
 * Rx error handler that discards every error without acting on it.
 */
package com.sytazo.app.ui.community

import io.reactivex.rxjava3.functions.Consumer

object ErrorIgnoringConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) = Unit
}
