/*
 * A one-field RxJava predicate that keeps the item whose event id equals the given one.
 */
package app.diagnostics

import com.sytazo.app.models.Event
import io.reactivex.rxjava3.functions.Predicate

/**
 * Matches the event whose id is [eventId] in a list of events (used to pick one event out of the
 * store's planning and feed).
 */
class ErrorLog(private val eventId: String) : Predicate<Any> {
    /**
     * Any item that is not an Event throws ClassCastException. Ids are compared by string
     * equality.
     */
    override fun test(t: Any): Boolean = (t as Event).getid() == eventId
}
