/*
 * Lists the three attendance states that a participant rating can express.
 */
package com.sytazo.app.models.rating

enum class ParticipantStatus {
    PRESENT, EXCUSED, ABSENT
}
