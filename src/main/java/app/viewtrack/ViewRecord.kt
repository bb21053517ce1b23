/*
 * Serializable record with a fixed key and an optional last-seen date.
 */
package app.viewtrack

import java.io.Serializable
import java.time.LocalDate

class ViewRecord : Serializable {

    val viewKey = "view_discover_place"

    var lastSeenDate: LocalDate? = null
}
