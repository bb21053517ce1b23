package com.sytazo.app.models.pay

import java.io.Serializable

/**
 * A tip to an event's host: the amount in the currency's smallest unit (cents), and the currency
 * code ("EUR").
 */
data class Donation(
    val amount: Int,
    val currency: String
) : Serializable
