package com.sytazo.app.ui.event

import com.sytazo.app.models.Event
import com.sytazo.app.models.EventComment
import kotlin.Pair
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Zips an event with its comment set into one Pair, keeping the argument order.
 */
internal object EventSetPairFunction : BiFunction<Event, Set<EventComment>, Pair<Event, Set<EventComment>>> {
    override fun apply(
            t1: Event,
            t2: Set<EventComment>
    ): Pair<Event, Set<EventComment>> = Pair(t1, t2)
}
