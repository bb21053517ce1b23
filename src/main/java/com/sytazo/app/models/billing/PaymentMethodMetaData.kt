/*
 * Describes a payment method by type, with nullable card and bank-account details.
 */
package com.sytazo.app.models.billing

import java.io.Serializable

data class PaymentMethodMetaData(
    val type: String,
    val card: Card?,
    val bankAccount: BanqueAccount?
): Serializable
