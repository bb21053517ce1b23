/*
 * Tags each comment with the event's host id and a role of host, participant or none. The event is
 * found by id in the store's latest planning, or in the latest feed when the planning lacks it.
 */
package app.events

import com.sytazo.app.models.EventComment
import io.reactivex.rxjava3.functions.Function

class CommentRoleAssigner(private val repo: EventStateStore, private val eventId: String) :
    Function<Any, Any> {


    override fun apply(t: Any): Any {
        // The input must be a HashSet of EventComment. Comments are changed in place and collected
        // into a new set. If neither list holds the event, the input set is returned unchanged.
        return (t as HashSet<EventComment>).let { comments ->
            var event = repo.latestPlanning.activities.firstOrNull { candidate ->
                candidate.getid() == eventId
            }

            if (event == null) {
                event = repo.latestFeed.activities.firstOrNull { candidate ->
                    candidate.getid() == eventId
                }
            }

            event?.let { found ->
                comments.map { eventComment ->
                    eventComment.hostId = found.creatorId ?: ""
                    eventComment.userType = "none"
                    // The host check runs first, so a creator who is also a participant gets
                    // "host".
                    if (eventComment.senderId == found.creatorId) {
                        eventComment.userType = "host"
                    } else if (found.isUserParticipant(eventComment.senderId)) {
                        // Participant
                        eventComment.userType = "participant"
                    } else {
                        eventComment.userType = "none"
                    }
                    eventComment
                }.toHashSet()
            } ?: comments
        }
    }

}
