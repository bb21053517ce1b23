package com.sytazo.app.models.pay

import java.io.Serializable

/**
 * What the backend answers to a Stripe payment or tip (POST activities/{id}/pay/stripe,
 * /tip/stripe): the PaymentIntent's client secret and the customer with its ephemeral key, which
 * the Stripe PaymentSheet is opened with, and the publishable key it is configured with.
 */
data class StripePayIntent(
    val paymentIntent: String,
    val ephemeralKey: String,
    val customer: String,
    val publishableKey: String
) : Serializable
