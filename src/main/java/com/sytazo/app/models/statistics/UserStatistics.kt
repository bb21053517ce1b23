/*
 * Holds a user's activity, follower, host-rating and presence statistics; nullable counts are read
 * through zero-defaulting getters that feed presenceRate().
 */
package com.sytazo.app.models.statistics

import app.util.DimensionUtils

import com.sytazo.app.models.ComplimentExtra

import java.io.Serializable
import java.util.HashMap

class UserStatistics(
    var activityCount: Int = 0,
    var followerCount: Int = 0,
    var followRequestCount: Int = 0,
    var participantRatingCount: Double? = null,
    var participantPresentCount: Double? = null,
    var participantCertified: Boolean = false,
    var lastMinuteLeaverCount: Int = 0,
    var hostRatingCount: Double = 0.0,
    var presenceRate: Double? = null,
    var hostRatingAverage: Double = 0.0,
    var hostCertified: Boolean = false,
    var invitedCount: Int = 0,
    var complimentsAsHost: HashMap<String, ComplimentExtra> = hashMapOf()
) : Serializable {

    /**
     * A null count reads as 0.0, so the smoothed ratio below never meets null.
     */
    val participantPresentCounts: Double
        get() = participantPresentCount ?: 0.0

    val participantRatingCounts: Double
        get() = participantRatingCount ?: 0.0

    /**
     * Keeps one decimal by scaling by ten, rounding, then dividing by 10.0; for example 4.26
     * becomes 42.6, then 43, then 4.3.
     */
    val roundedHostRating: Double
        get() = DimensionUtils.roundToInt(hostRatingAverage * 10) / 10.0

    // Falls back to a smoothed ratio of presences over ratings when no rate is set
    fun presenceRate(): Int {
        val hostPresenceRate = presenceRate
        // A stored rate of zero or less counts as unset and falls through to the estimate.
        if (hostPresenceRate != null && hostPresenceRate > 0) {
            return DimensionUtils.roundToInt(hostPresenceRate * 100)
        }
        // Adding 4 to both counts pulls users with few ratings toward 100. With no ratings the
        // result is 100, and 0 presences over 1 rating gives 4/5*100 = 80.
        val averageParticipantPresence = (participantPresentCounts + 4) / (participantRatingCounts + 4) * 100
        return DimensionUtils.roundToInt(averageParticipantPresence)
    }
}
