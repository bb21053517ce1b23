/*
 * An RxJava filter predicate over planning and feed pairs, matching the event id against the getid
 * of each activity.
 */
package app.events

import com.sytazo.app.models.dto.FeedDTO
import com.sytazo.app.models.planning.Planning
import io.reactivex.rxjava3.functions.Predicate

/**
 * Lets a planning and feed pair through only once the planning or the feed holds the event [eventId].
 */
class EventIdInPlanningOrFeed(private val eventId: String) : Predicate<Pair<Planning, FeedDTO>> {
    override fun test(t: Pair<Planning, FeedDTO>): Boolean {
        // The planning is searched first, and the feed only when no planning activity matches. Two
        // empty activity lists give false.
        return t.first.activities.any { it.getid() == eventId } ||
            t.second.activities.any { it.getid() == eventId }
    }
}
