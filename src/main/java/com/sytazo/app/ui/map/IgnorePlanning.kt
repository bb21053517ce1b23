/*
 * Accepts a Planning and discards it; any other type throws ClassCastException at the cast.
 */
package com.sytazo.app.ui.map

import com.sytazo.app.models.planning.Planning
import io.reactivex.rxjava3.functions.Consumer

internal object IgnorePlanning : Consumer<Any> {
    override fun accept(t: Any) {
        @Suppress("UNUSED_VARIABLE")
        val planning = t as Planning
    }
}
