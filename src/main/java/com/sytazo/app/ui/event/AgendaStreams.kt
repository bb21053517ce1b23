package com.sytazo.app.ui.event

import com.sytazo.app.models.Event

/*
 * The names the agenda reads the event's state by.
 */

/** The event ended (Event.isPast()). */
val Event.isPast: Boolean
    get() = isPast()

/** The event is under way (Event.isOngoing()). */
val Event.isOngoing: Boolean
    get() = isOngoing()

/** The event is not cancelled (Event.isNotCancel()). */
val Event.isNotCancel: Boolean
    get() = isNotCancel()

/** The event is boosted right now (Event.isBoosted()). */
val Event.isBoosted: Boolean
    get() = isBoosted()
