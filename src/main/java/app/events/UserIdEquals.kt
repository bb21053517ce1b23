/*
 * Matches a user whose id equals the target's userId; the target must be a KickParticipant, or the
 * cast throws.
 */
package app.events

import com.sytazo.app.models.User
import app.state.reducer.Action2
import app.event.participant.KickParticipant

class UserIdEquals(private val target: Action2) : (User) -> Boolean {
    override fun invoke(user: User): Boolean = user.id == (target as KickParticipant).userId
}
