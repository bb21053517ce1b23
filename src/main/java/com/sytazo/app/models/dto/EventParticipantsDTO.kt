/*
 * Serializable record of one user's event participation; updated orders records in listings and
 * state starts null.
 */
package com.sytazo.app.models.dto

import com.sytazo.app.models.User
import java.io.Serializable
import java.util.Date

data class EventParticipantsDTO(
    var updated: Date,
    val user: User?,
    val id: String,
    val extra: EventParticipantExtra?,
    val userId: String,
    var state: RequestStatusPending? =  null,
) : Serializable {
    enum class RequestStatusPending{
        ACCEPT, DECLINE, CANCEL, NONE
    }

    /** Stamps the participant's last change (MoveRequesterLambda). */
    @JvmName("stampUpdated")
    fun setUpdated(date: Date) {
        // JvmName is required because the var already has a JVM setter setUpdated(Date), and two
        // identical signatures would clash.
        updated = date
    }
}
