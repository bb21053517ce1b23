/*
 * Accepts a Pair and ignores it; any other type throws ClassCastException.
 */
package com.sytazo.app.ui.map

import io.reactivex.rxjava3.functions.Consumer

internal object IgnoreWrapper : Consumer<Any> {
    override fun accept(t: Any) {
        @Suppress("UNUSED_VARIABLE")
        val wrapper = t as Pair<*, *>
    }
}
