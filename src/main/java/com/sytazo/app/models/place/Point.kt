package com.sytazo.app.models.place

import java.io.Serializable
import java.util.Locale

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

/**
 * The time of a point as the place screen lists it: "18:05" on a 24-hour clock, "6:05 PM" otherwise;
 * an absent point (a period that never closes) or time gives an empty text.
 */
fun Point?.formatTime(is24h: Boolean): String {
    val hour = this?.hour ?: return ""
    val minute = this.minute ?: 0
    return if (is24h) String.format(Locale.ROOT, "%02d:%02d", hour, minute)
    else String.format(Locale.ROOT, "%d:%02d %s", if (hour % 12 == 0) 12 else hour % 12, minute, if (hour < 12) "AM" else "PM")
}
