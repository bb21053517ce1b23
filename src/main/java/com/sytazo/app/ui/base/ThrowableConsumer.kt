/*
 * An RxJava Throwable consumer whose accept ignores every error it receives.
 */
package com.sytazo.app.ui.base

import io.reactivex.rxjava3.functions.Consumer

object ThrowableConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable) { }
}
