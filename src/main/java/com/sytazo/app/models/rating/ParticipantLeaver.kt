/*
 * Records a leaving entry's id, the user who left, when they left and the reason.
 */
package com.sytazo.app.models.rating

import com.sytazo.app.models.User
import java.io.Serializable
import java.util.Date

data class ParticipantLeaver (var id: String, var leaver: User, var leftAt: Date, var reason: String): Serializable
