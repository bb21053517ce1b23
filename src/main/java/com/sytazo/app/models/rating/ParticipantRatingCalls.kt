package com.sytazo.app.models.rating

import com.sytazo.app.models.User

/** The status [rating] gives its participant (as ParticipantRating.getParticpantStatus). */
fun getParticpantStatus(rating: ParticipantRating): ParticipantStatus = rating.getParticpantStatus()

/** A default rating for each of these participants, keyed by id (as listFromParticipants). */
fun List<User>.listFromParticipants(): MutableMap<String, ParticipantRating> = listFromParticipants(this)
