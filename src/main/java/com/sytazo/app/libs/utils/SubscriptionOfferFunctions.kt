/*
 * Top-level forms of the subscription offer helpers. Each forwards its arguments unchanged to the
 * extension of the same name, so its results and exceptions are exactly that extension's.
 */
package com.sytazo.app.libs.utils

import android.content.Context
import com.android.billingclient.api.ProductDetails

/*
 * The offer helpers of SubscriptionUtils.kt called with the offer (or context) as first argument.
 */

fun getSavingPercentOf(offer: ProductDetails.SubscriptionOfferDetails, rawPrice: Long, df: Int): Int =
    offer.getSavingPercentOf(rawPrice, df)

fun getSavingPercent(offer: ProductDetails.SubscriptionOfferDetails): Int = offer.getSavingPercent()

fun formatPricePerUnit(offer: ProductDetails.SubscriptionOfferDetails): String = offer.formatPricePerUnit()

fun getSavingsAndPrice(offer: ProductDetails.SubscriptionOfferDetails): Pair<Int, String> = offer.getSavingsAndPrice()

/**
 * Here the context becomes the receiver, and billingPeriod is passed through untouched.
 */
fun formatBillingPeriod(context: Context, billingPeriod: String): String = context.formatBillingPeriod(billingPeriod)

