/*
 * Accepts a Pair and discards it; any other type throws ClassCastException.
 */
package com.sytazo.app.ui.map

import io.reactivex.rxjava3.functions.Consumer

internal object IgnoreItem : Consumer<Any> {
    override fun accept(t: Any) {
        @Suppress("UNUSED_VARIABLE")
        val item = t as Pair<*, *>
    }
}
