/*
 * Matches a comment whose id equals the target action's name; the target must be an EventIdRef, or
 * the cast throws.
 */
package app.events

import app.event.comment.EventIdRef
import app.state.reducer.Action2
import com.sytazo.app.models.EventComment

class CommentIdEquals(private val target: Action2) : (EventComment) -> Boolean {
    override fun invoke(comment: EventComment): Boolean = comment.id == (target as EventIdRef).name
}
