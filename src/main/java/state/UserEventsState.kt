/*
 * A user together with two event lists, held in one nullable Pair.
 */
package state

import androidx.core.util.Pair

import com.sytazo.app.models.Event
import com.sytazo.app.models.User

class UserEventsState(
    var user: User? = null,
    var events: Pair<List<Event>, List<Event>>? = null
)
