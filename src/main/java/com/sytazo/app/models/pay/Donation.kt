package com.sytazo.app.models.pay

import java.io.Serializable

/**
 * A tip to an event's host (POST activities/{id}/tip/stripe or /tip/sytazo); amount in cents.
 */
data class Donation(
    val amount: Int,
    val currency: String
) : Serializable
