/*
 * Takes a Throwable and does nothing with it; other types throw ClassCastException.
 */
package com.sytazo.app.ui.map

import io.reactivex.rxjava3.functions.Consumer

internal object IgnoreFetchError : Consumer<Any> {
    override fun accept(t: Any) {
        @Suppress("UNUSED_VARIABLE")
        val e = t as Throwable
    }
}
