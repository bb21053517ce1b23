/*
 * Returns a new mutable copy of the emitted event list, so later edits don't touch the source.
 */
package com.sytazo.app.ui.map

import com.sytazo.app.models.Event
import io.reactivex.rxjava3.functions.Function

internal object ListToObservable : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val items = t as MutableList<Event>
        return items.toMutableList()
    }
}
