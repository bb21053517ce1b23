/*
 * Holds an integer amount and currency code; formattedAmount calls PriceFormatter.format again on
 * every read.
 */
package com.sytazo.app.models.notifications.payload

import pricing.PriceFormatter

data class PayloadCurrency(
	val amount: Int,
	val currency: String
) : BasePayload {

	val formattedAmount: String
		get() = PriceFormatter.format(currency, amount)
}
