package state

import com.sytazo.app.models.Event
import com.sytazo.app.models.EventComment

/**
 * Comments is null until loaded, which differs from an empty set.
 */
class EventCommentsState(
    var event: Event? = null,
    var comments: Set<EventComment>? = null,
    var isLoading: Boolean = false,
    var isSubmitting: Boolean = false,
    var isEditing: Boolean = false
)
