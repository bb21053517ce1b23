/*
 * Immutable per-place activity and participant counts, each defaulting to zero, compared by value.
 */
package com.sytazo.app.models.statistics

import java.io.Serializable

data class PlaceStatistics(
    val activityCount: Int = 0,
    val activityCountWithParticipants: Int = 0,
    val participantCount: Int = 0,
    val interestedCount: Int = 0,
) : Serializable
