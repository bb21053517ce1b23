/*
 * Serializable bank account description whose four fields are all required non-null strings.
 */
package com.sytazo.app.models.billing

import java.io.Serializable

data class BanqueAccount(
        val accountHolderName: String,
        val routingNumber: String,
        val bankName: String,
        val last4: String) : Serializable {
}
