package state

import com.sytazo.app.models.Event
import com.sytazo.app.models.EventComment

/**
 * Comments is null until loaded, which differs from an empty set. The event page's state
 * (PreviewViewModel.nestedData): loadingMore while older comments load, participationLoading while
 * a join / request / leave runs, isFromCreate for the preview of an event being created.
 */
data class EventCommentsState(
    var event: Event? = null,
    var comments: Set<EventComment>? = null,
    var isLoading: Boolean = false,
    var isSubmitting: Boolean = false,
    var isEditing: Boolean = false,
    var loadingMore: Boolean = false,
    var participationLoading: Boolean = false,
    var isFromCreate: Boolean = false
)
