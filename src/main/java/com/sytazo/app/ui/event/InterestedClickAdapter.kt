/*
 * Adapts a (Boolean, Event) callback to the listener's onInterestedClick, passing both arguments
 * unchanged.
 */
package com.sytazo.app.ui.event

import com.sytazo.app.models.Event

class InterestedClickAdapter(private val receiver: EventMapBoostedViewHolder.EventMapListener) : (Boolean, Event) -> Unit {
    override fun invoke(p1: Boolean, p2: Event): Unit = receiver.onInterestedClick(p1, p2)
}
