package app.place.detail

import com.sytazo.app.models.Event
import com.sytazo.app.models.place.Place

/**
 * Represents relevant models depending on the current viewState.
 */
data class ViewState(
        var place: Place? = null,
        var events: Map<String, List<Event>> = hashMapOf(),
        var loading: Boolean = false
)
