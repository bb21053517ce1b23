/*
 * Holds one participant's compliments and attendance flags; a new rating starts present and not
 * excused.
 */
package com.sytazo.app.models.rating

import java.io.Serializable

data class ParticipantRating(
    var participantId: String,
    var compliments: ArrayList<String> = ArrayList(),
    var present:Boolean = true, var excused:Boolean = false): Serializable
