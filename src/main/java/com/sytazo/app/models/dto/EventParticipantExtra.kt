/*
 * Serializable extras for a participant: an optional request message and expiry date.
 */
package com.sytazo.app.models.dto

import java.io.Serializable
import java.util.Date

class EventParticipantExtra(
    val requestMessage: String?,
    val expiresAt: Date?,
) :Serializable{
}
