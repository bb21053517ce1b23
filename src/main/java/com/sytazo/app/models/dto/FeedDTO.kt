/*
 * Keeps a feed as one list of Event objects plus id lists that sort those events into promoted,
 * friend, other and map groups. Grouping is by id alone, so an id list can name events missing
 * from activities. Every lookup matches on getid().
 */
package com.sytazo.app.models.dto

import com.sytazo.app.models.Event
import com.sytazo.app.models.User

data class FeedDTO(
    val promotedActivityIds: MutableList<String> = mutableListOf(),
    val friendActivityIds: MutableList<String> = mutableListOf(),
    val otherActivityIds: MutableList<String> = mutableListOf(),
    val mapActivityIds: MutableList<String> = mutableListOf(),
    val activities: MutableList<Event> = mutableListOf(),
) {

    /**
     * Ids are appended without a duplicate check, so hosting the same event twice lists its id
     * twice, while activities still holds it once.
     */
    fun addActivityAsHost(event: Event){
        mapActivityIds.add(event.getid())
        otherActivityIds.add(event.getid())
        updateOrAddActivity(event)
    }

    /**
     * Builds a fresh list on each read, in activities order, so edits to the result never reach
     * the feed.
     */
    val friendActivities: MutableList<Event> get() {
        return activities.filter { friendActivityIds.contains(it.getid()) }.toMutableList()
    }
    val promotedActivities: MutableList<Event> get() {
        return activities.filter { promotedActivityIds.contains(it.getid()) }.toMutableList()
    }

    /**
     * List.remove drops only the first matching id from each list.
     */
    fun removeActivity(event: Event) {
        mapActivityIds.remove(event.getid())
        otherActivityIds.remove(event.getid())
        activities.removeIf { it.getid() == event.getid() }
    }

    /**
     * Reads the current count (stored in index), then writes it back plus or minus one, e.g. 3
     * becomes 4 or 2; with no matching event nothing changes.
     */
    fun updateCommentCount(eventId: String, increment: Boolean) {
        val index = activities.firstOrNull { it.getid() == eventId }?.commentCount ?: 0
        if (increment) {
            activities.firstOrNull { it.getid() == eventId }?.commentCount = index + 1
        } else {
            activities.firstOrNull { it.getid() == eventId }?.commentCount = index - 1
        }
    }

    /**
     * Returns null when no event has that id.
     */
    fun updateHost(eventId: String, newHost: User):Event? {
        val event = activities.firstOrNull { it.getid() == eventId }
        event?.creator = newHost
        return event
    }

    /**
     * A match is replaced at the same position, keeping feed order.
     */
    fun updateOrAddActivity(event: Event) {
        val index = activities.indexOfFirst { it.getid() == event.getid() }
        if (index != -1) {
            activities[index] = event
        } else {
            activities.add(event)
        }
    }
}
