/*
 * Maps a three-way participant status onto a rating's two flags and back, and seeds default
 * ratings keyed by participant id.
 */
@file:JvmName("ParticipantRatingKt")

package com.sytazo.app.models.rating

import com.sytazo.app.models.User

/**
 * Both flags are written on every call, so a later status fully replaces an earlier one.
 */
fun ParticipantRating.setParticipantStatus(status: ParticipantStatus) {
    when (status) {
        ParticipantStatus.PRESENT -> {
            present = true
            excused = false
        }
        ParticipantStatus.ABSENT -> {
            present = false
            excused = false
        }
        ParticipantStatus.EXCUSED -> {
            present = false
            excused = true
        }
    }
}


/**
 * Present is checked first, so if both flags were set directly the result is PRESENT, not EXCUSED.
 */
fun ParticipantRating.getParticpantStatus(): ParticipantStatus {
    return when {
        present -> ParticipantStatus.PRESENT
        excused -> ParticipantStatus.EXCUSED
        else -> ParticipantStatus.ABSENT
    }
}

/**
 * A repeated user id keeps only its last entry, and each new rating starts present.
 */
fun listFromParticipants(participants: List<User>): MutableMap<String, ParticipantRating> {
    val ratings = HashMap<String, ParticipantRating>()
    for(participant in participants) {
        ratings.put(participant.id, ParticipantRating(participant.id))
    }
    return ratings
}
