package com.sytazo.app.models.place

import java.io.Serializable

/**
 * Day, hour and minute are nullable and may be absent even while date is set.
 */
data class Point(
    val date: GoogleDate,
    val truncated: Boolean,
    val day: Int?,
    val hour: Int?,
    val minute: Int?,
): Serializable {
    // Prints as hour:minute
    override fun toString(): String {
        // Minutes are not zero-padded and nulls print as text, for example 9:5 or null:null.
        return "${hour}:${minute}"
    }
}
