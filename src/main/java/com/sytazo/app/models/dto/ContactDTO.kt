/*
 * A contact's id and contact-book ids; the other fields take defaults when omitted.
 */
package com.sytazo.app.models.dto

data class ContactDTO(
    val id: String,
    val contactBookIds: List<Long>,
    val contactCount: Int = 0,
    val userId: String? = null,
    val isFriend: Boolean = false,
)
