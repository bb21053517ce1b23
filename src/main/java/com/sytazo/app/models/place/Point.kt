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
): Serializable
