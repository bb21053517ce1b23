package com.sytazo.app.models.pay

import java.io.Serializable

/**
 * What the Stripe payment sheet needs for one payment, as the server prepared it: the payment
 * intent's client secret, the customer with its ephemeral key, and the publishable key.
 */
data class StripePayIntent(
    val paymentIntent: String,
    val ephemeralKey: String,
    val customer: String,
    val publishableKey: String
) : Serializable
