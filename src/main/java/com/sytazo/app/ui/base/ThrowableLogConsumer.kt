/*
 * An RxJava Throwable consumer whose accept ignores every error passed in.
 */
package com.sytazo.app.ui.base

import io.reactivex.rxjava3.functions.Consumer

object ThrowableLogConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable) { }
}
