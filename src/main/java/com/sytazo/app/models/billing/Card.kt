/*
 * Serializable card summary with required brand, country and last4 strings.
 */
package com.sytazo.app.models.billing

import java.io.Serializable

data class Card(
        val brand: String,
        val country: String,
        val last4: String
) : Serializable {
}
