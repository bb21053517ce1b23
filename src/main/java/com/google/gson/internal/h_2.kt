/*
 * One RxJava error Consumer, built once and exposed as a static field by @JvmField, so every
 * subscriber that passes it shares the same instance.
 */
package com.google.gson.internal

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

/** The error consumer the room dialog's delete passes (h_2.c): the error is logged. */
object h_2 {
    @JvmField
    val c: Consumer<Throwable> = Consumer { e -> Logger.logError(e) }
}
