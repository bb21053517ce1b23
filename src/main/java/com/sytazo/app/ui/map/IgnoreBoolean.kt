/*
 * Accepts a Boolean and discards it; any other type throws ClassCastException.
 */
package com.sytazo.app.ui.map

import io.reactivex.rxjava3.functions.Consumer

internal object IgnoreBoolean : Consumer<Any> {
    override fun accept(t: Any) {
        @Suppress("UNUSED_VARIABLE")
        val b = t as Boolean
    }
}
