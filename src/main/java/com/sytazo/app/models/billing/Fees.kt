/*
 * Immutable bundle of currency, price and fee figures; percent is a string.
 */
package com.sytazo.app.models.billing

data class Fees(
    val currency: String,
    val feesAmount: Int,
    val oneTimeFee: Int,
    val percent: String,
    val percentAmount: Int,
    val price: Int,
    val priceWithFees: Int
)
