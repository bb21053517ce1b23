/*
 * Copies the emitted event list into a new mutable list, leaving the original list unchanged.
 */
package com.sytazo.app.ui.map

import com.sytazo.app.models.Event
import io.reactivex.rxjava3.functions.Function

internal object ListToObservableCopy : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val items = t as MutableList<Event>
        return items.toMutableList()
    }
}
