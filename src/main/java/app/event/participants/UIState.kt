package app.event.participants

import com.sytazo.app.models.Event
import com.sytazo.app.models.EventItem

/**
 * Each count pairs a fixed tab label with its number, and all start at zero. Lists stay null until
 * loaded, so null means not loaded, not empty. ongoingEvent is the only val, so it cannot be
 * reassigned after construction. todayEvent pairs a flag with that day's events.
 */
data class UIState(
    var participatingCount: Pair<String, Int> = Pair("participating", 0),
    var hostingCount: Pair<String, Int> = Pair("hosting", 0),
    var historyCount: Pair<String, Int> = Pair("history", 0),
    var interestedCount: Pair<String, Int> = Pair("interested", 0),
    var requestedCount: Pair<String, Int> = Pair("requested", 0),
    var todayEvent: Pair<Boolean, List<Event>>? = null,
    var upcomingEvent: List<EventItem>? = null,
    var requested: List<Event>? = null,
    var interestedEvent: List<EventItem>? = null,
    var pendingRatingEvent: List<Event>? = null,
    val ongoingEvent: List<Event>? = null,
    var calendarSelectedItem: List<Event>? = null,
    var loading: Boolean = false,
) {
    /** A state filled from the planning (counts and lists), or the empty state for null. */
    constructor(planning: com.sytazo.app.models.planning.Planning?) : this() {
        planning?.let { updatePlanning(it) }
    }

    /** The requested events, under the name the planning update writes them by. */
    var requestedEvent: List<Event>?
        get() = requested
        set(value) {
            requested = value
        }

    /** Copies the planning's facet totals and event lists into this state (a missing facet counts 0). */
    fun updatePlanning(planning: com.sytazo.app.models.planning.Planning) {
        fun total(facetId: String) = planning.facets.firstOrNull { it.facetId == facetId }?.total ?: 0
        hostingCount = Pair("hosting", total("hosting"))
        participatingCount = Pair("participating", total("participating"))
        historyCount = Pair("history", total("past"))
        interestedCount = Pair("interested", total("interested"))
        requestedCount = Pair("requested", total("requested"))
        pendingRatingEvent = planning.getEventsByFacetType("waiting-for-review")
        requested = planning.getEventsByFacetType("requested")
        @Suppress("UNCHECKED_CAST")
        interestedEvent = com.sytazo.app.libs.utils.EventUtils.groupByDay(planning.getEventsByFacetType("interested")) as List<EventItem>
        @Suppress("UNCHECKED_CAST")
        upcomingEvent = com.sytazo.app.libs.utils.EventUtils.groupByDay(planning.upcomingEvents()) as List<EventItem>
    }

    /** The planning's availability flag: the lists are loading while it is down. */
    fun setFlag(available: Boolean) {
        loading = !available
    }

    /** Whether an event starts today (and was not dismissed), with the upcoming events. */
    fun setEventsPair(pair: Pair<Boolean, List<Event>>) {
        todayEvent = pair
    }

    /**
     * Lists every field in constructor order.
     */
    override fun toString(): String {
        return "UIState(" +
                "participatingCount=$participatingCount, " +
                "hostingCount=$hostingCount, " +
                "historyCount=$historyCount, " +
                "interestedCount=$interestedCount, " +
                "requestedCount=$requestedCount, " +
                "todayEvent=$todayEvent, " +
                "upcomingEvent=$upcomingEvent, " +
                "requested=$requested, " +
                "interestedEvent=$interestedEvent, " +
                "pendingRatingEvent=$pendingRatingEvent, " +
                "ongoingEvent=$ongoingEvent, " +
                "calendarSelectedItem=$calendarSelectedItem, " +
                "loading=$loading" +
                ")"
    }
}
