/*
 * Serializable subscription record whose two checks compare provider and status with exact,
 * case-sensitive strings.
 */
package com.sytazo.app.models.pay

import java.io.Serializable
import java.util.Date

/**
 * The user's latest subscription as the server knows it: where it was bought (provider) and its
 * status there.
 */
data class SubscriptionLatest(
    val id: String? = null,
    val provider: String? = null,
    val status: String? = null,
    val productId: String? = null,
    val created: Date? = null,
    val expires: Date? = null
) : Serializable {

    /**
     * Bought through Stripe, so managed in Stripe's customer portal.
     */
    val isProviderStripe: Boolean
        get() = provider == PROVIDER_STRIPE

    /**
     * A null or differently cased status, such as "Active", is not active.
     */
    val isActive: Boolean
        get() = status == STATUS_ACTIVE

    companion object {
        const val PROVIDER_STRIPE = "stripe"
        const val STATUS_ACTIVE = "active"
    }
}
