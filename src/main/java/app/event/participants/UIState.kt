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
