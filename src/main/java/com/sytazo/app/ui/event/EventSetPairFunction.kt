package com.sytazo.app.ui.event

import com.sytazo.app.models.Event
import com.sytazo.app.models.EventComment
import util.Pair2
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Zips an event with its comment set into one Pair2, keeping the argument order.
 */
internal object EventSetPairFunction : BiFunction<Event, Set<EventComment>, Pair2<Event, Set<EventComment>>> {
    override fun apply(
            t1: Event,
            t2: Set<EventComment>
    ): Pair2<Event, Set<EventComment>> = Pair2(t1, t2)
}
