/*
 * Holds per-event counts that default to zero; the two participation-request counts are also
 * nullable.
 */
package com.sytazo.app.models.statistics

import java.io.Serializable

class EventStatistics(
    var ageAverage: Int = 0,
    var hostingCount: Int = 0,
    var participantCount: Int = 0,
    var interestedCount: Int = 0,
    var participationRequestCount: Int? = 0,
    var skippedParticipationRequestCount: Int? = 0) : Serializable
