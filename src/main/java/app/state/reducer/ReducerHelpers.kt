/*
 * Small planning and comment helpers: a facet store that accepts nulls, a Kotlin property over the
 * comment's isDirty flag, and a sort that uses the list's first comment as the comparator. The
 * sort returns an empty list as it is, since first() would throw on it.
 */
package app.state.reducer

import com.sytazo.app.models.Event
import com.sytazo.app.models.EventComment
import com.sytazo.app.models.planning.Planning

/**
 * Facet storage with optional arguments: without a facet type or events there is nothing to store,
 * and the planning is left as it is.
 */
fun Planning.storeEventsForFacet(facetType: String?, events: MutableList<Event>?) {
    if (facetType != null && events != null) {
        storeEventsForFacet(facetType, events)
    }
}

/**
 * A comment is dirty while it exists only on the device (not yet stored by the server).
 */
var EventComment.dirty: Boolean
    get() = isDirty
    set(value) {
        isDirty = value
    }

/**
 * Comments sorted by creation time (EventComment is its own comparator).
 */
fun List<EventComment>.sorted(): List<EventComment> =
    if (isEmpty()) this else sortedWith(first())
