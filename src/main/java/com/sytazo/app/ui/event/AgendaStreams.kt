package com.sytazo.app.ui.event

import com.sytazo.app.models.Event
import io.reactivex.rxjava3.core.Observable

/*
 * The names the agenda reads the event's state and its streams' operators by.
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

/** The availability flag, passed on only when it changes. */
fun <T : Any> Observable<T>.t(): Observable<T> = distinctUntilChanged()

/** Resubscribes the month requests up to count times should they fail. */
fun <T : Any> Observable<T>.u(count: Int): Observable<T> = retry(count.toLong())

/** The event is boosted right now (Event.isBoosted()). */
val Event.isBoosted: Boolean
    get() = isBoosted()
