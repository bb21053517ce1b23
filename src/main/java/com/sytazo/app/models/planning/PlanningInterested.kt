/*
 * Keeps a total next to id lists and events; incrementTotal changes only total, by exactly one.
 */
package com.sytazo.app.models.planning

import com.sytazo.app.models.Event
import java.io.Serializable

data class PlanningInterested(
    var total: Int = 0,
    var allIds: ArrayList<String> = ArrayList(),
    var upcomingIds: ArrayList<String> = ArrayList(),
    var upcoming: ArrayList<Event> = ArrayList()
) : Serializable {
    fun incrementTotal(add: Boolean) {
        if (add) {
            total++
        } else {
            // Nothing stops this at zero, so total can become negative.
            total--
        }
    }
}
