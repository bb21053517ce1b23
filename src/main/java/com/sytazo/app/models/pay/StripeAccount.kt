package com.sytazo.app.models.pay

import java.io.Serializable

/**
 * A Stripe page the server opened for the user (connected-account onboarding, customer portal or
 * price table): the app opens its url.
 */
data class StripeAccount(
    val url: String? = null
) : Serializable
