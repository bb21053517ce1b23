/*
 * Derives display values from Play Billing subscription offers: saving percentages and price gaps
 * from the first and last pricing phase in micros, a readable billing period, and one chosen offer
 * per subscription product. findBaseOffer and findOfferOrBase locate offers in a product list.
 * buildSubscriptionOffers combines them with a map of configured offer ids. The phase helpers read
 * only the first and last phases, so any middle phases are ignored.
 */
package com.sytazo.app.libs.utils

import android.content.Context
import billing.SubscriptionProducts
import com.android.billingclient.api.ProductDetails
import com.sytazo.app.R
import pricing.PriceFormatter
import java.util.regex.Pattern
import kotlin.math.roundToInt

/**
 * Gives the gap between the first and last phase as a percentage of the larger one: 10,000,000 and
 * 6,000,000 micros give 40. The result is 0 when either phase is free, and a single phase compared
 * with itself also gives 0.
 */
fun ProductDetails.SubscriptionOfferDetails.getSavingPercent(): Int {
    val phase1 = pricingPhases.pricingPhaseList.first()
    val phase2 = pricingPhases.pricingPhaseList.last()
    return when {
        (phase1.priceAmountMicros) != 0L && (phase2.priceAmountMicros) != 0L -> {
            if (phase1.priceAmountMicros > phase2.priceAmountMicros) ((phase1.priceAmountMicros - phase2.priceAmountMicros) / (phase1.priceAmountMicros).toDouble() * 100).roundToInt()
            else ((phase2.priceAmountMicros - phase1.priceAmountMicros) / (phase2.priceAmountMicros).toDouble() * 100).roundToInt()
        }
        else -> 0
    }
}
/**
 * Compares the last phase's price divided by df with rawPrice: 12,000,000 / 2 = 6,000,000 against
 * 5,000,000 gives 20. The result is negative when the scaled price is below rawPrice.
 */
fun ProductDetails.SubscriptionOfferDetails.getSavingPercentOf(rawPrice: Long, df: Int): Int {
    val phase1 = pricingPhases.pricingPhaseList.first()
    val phase2 = pricingPhases.pricingPhaseList.last()
    return when {
        (phase1.priceAmountMicros) != 0L && (phase2.priceAmountMicros) != 0L -> {
            if (phase1.priceAmountMicros > phase2.priceAmountMicros) ((phase2.priceAmountMicros / df - rawPrice) * 100.0 / rawPrice).roundToInt()
            else ((phase2.priceAmountMicros / df - rawPrice) * 100.0 / rawPrice).roundToInt()
        }
        else -> 0
    }
}

fun ProductDetails.SubscriptionOfferDetails.formatPricePerUnit(): String {
    return if (pricingPhases.pricingPhaseList.size > 0) {
        val price1 = pricingPhases.pricingPhaseList.first().priceAmountMicros
        val price2 = pricingPhases.pricingPhaseList.last().priceAmountMicros
        // This is the phase gap in units of 10,000 micros, or hundredths of the currency unit:
        // 10,000,000 and 6,000,000 micros give 400, which PriceFormatter receives.
        val df = if (price1 > price2) ((price1 - price2) / 10_000).toInt() else ((price2 - price1) / 10_000).toInt()
        val currency = pricingPhases.pricingPhaseList.first().priceCurrencyCode
        PriceFormatter.formatPrice(currency, df)
    } else "00.00"
}
/**
 * first throws NoSuchElementException when no product has the id or no offer has a null offerId. A
 * product without offer details yields null.
 */
fun findBaseOffer(
    productId: String, products: List<ProductDetails>
) = products.first { product -> product.productId == productId }
    .subscriptionOfferDetails
    ?.first { offer -> offer.offerId == null }

/**
 * Reads a period such as "P6M"; if several number and unit pairs match, the last one wins. A
 * string with no match leaves period 0 and an empty unit.
 */
fun Context.formatBillingPeriod(billingPeriod: String): String {
    val p = Pattern.compile("P(\\d+)([MDW])")
    val m = p.matcher(billingPeriod)
    var period = 0
    var periodType = ""
    var result = ""
    while (m.find()) {
        period = m.group(1).toInt()
        periodType = m.group(2)
    }
    // Each unit maps to a string resource, chosen by whether period exceeds 1.
    when (periodType) {
        "M" -> {
            result = if (period > 1) getString(R.string.month)
            else getString(R.string.month)
        }

        "D" -> {
            result = if (period > 1) getString(R.string.day)
            else getString(R.string.days)
        }

        "W" -> {
            result = if (period > 1) getString(R.string.week)
            else getString(R.string.weeks)
        }
    }
    // There are two spaces between the number and the unit, e.g. "6" then the month text.
    return "$period  $result"
}

/**
 * Returns the saving percent, worked out as in getSavingPercent, with the formatted price of the
 * pricier phase: 10,000,000 then 6,000,000 micros give 40 and the first phase's price. If either
 * phase is not above zero, the result is 0 with the first phase's price.
 */
fun ProductDetails.SubscriptionOfferDetails.getSavingsAndPrice(): Pair<Int, String> {
    val firstPhase = pricingPhases.pricingPhaseList.first()
    val price = firstPhase.formattedPrice
    return if (pricingPhases.pricingPhaseList.size > 0) {
        if((pricingPhases.pricingPhaseList.first().priceAmountMicros) > 0 && (pricingPhases.pricingPhaseList.last().priceAmountMicros) > 0) {
            val basePrice = pricingPhases.pricingPhaseList.first().priceAmountMicros
            val cheapestPrice = pricingPhases.pricingPhaseList.last().priceAmountMicros
            val savings: Int
            val priceToUse: String
            if (basePrice > cheapestPrice) {
                savings = ((basePrice - cheapestPrice) / basePrice.toDouble() * 100).roundToInt()
                priceToUse = pricingPhases.pricingPhaseList.first().formattedPrice
            } else {
                savings = ((cheapestPrice - basePrice) / cheapestPrice.toDouble() * 100).roundToInt()
                priceToUse = pricingPhases.pricingPhaseList.last().formattedPrice
            }
            Pair(savings, priceToUse)
        } else Pair(0, price)
    }
    else Pair(0, price)
}

/**
 * A null offerId matches the base offer here. When nothing matches, findBaseOffer is used, and it
 * throws when the product is absent.
 */
fun findOfferOrBase(
    productId: String,
    offerId: String?,
    products: List<ProductDetails>
): ProductDetails.SubscriptionOfferDetails? {
    val product = products.firstOrNull { it.productId == productId }
    val offer = product?.subscriptionOfferDetails?.firstOrNull { it.offerId == offerId }
    return offer ?: findBaseOffer(productId, products)
}

/** Picks the configured offer for every subscription product; null if any product has none. */
fun buildSubscriptionOffers(
    offersMap: HashMap<String, Any>,
    products: List<ProductDetails>
): HashMap<String, ProductDetails.SubscriptionOfferDetails>? {
    val subscriptionOffers = HashMap<String, ProductDetails.SubscriptionOfferDetails>()
    // Each id from SubscriptionProducts maps to a fixed offersMap key. A non-String value in the
    // map reads as null, which selects the base offer.
    for (subscriptionProduct in SubscriptionProducts.productIds) {
        // Any product id other than the three handled here, or one with no offer found, makes the
        // whole result null.
        val subscriptionOffer = when (subscriptionProduct) {
            "app.sytazo.individual.premium.1month" -> when {
                offersMap.containsKey("offer_1month") -> findOfferOrBase(subscriptionProduct, offersMap["offer_1month"] as? String, products)
                    ?: findBaseOffer(subscriptionProduct, products)
                else -> findBaseOffer(subscriptionProduct, products)
            }
            "app.sytazo.individual.premium.6months" -> when {
                offersMap.containsKey("offer_6months") -> findOfferOrBase(subscriptionProduct, offersMap["offer_6months"] as? String, products)
                    ?: findBaseOffer(subscriptionProduct, products)
                else -> findBaseOffer(subscriptionProduct, products)
            }
            "app.sytazo.individual.premium.12months" -> when {
                offersMap.containsKey("offer_12months") -> findOfferOrBase(subscriptionProduct, offersMap["offer_12months"] as? String, products)
                    ?: findBaseOffer(subscriptionProduct, products)
                else -> findBaseOffer(subscriptionProduct, products)
            }
            else -> null
        } ?: return null
        // Keys in the result are the product ids.
        subscriptionOffers[subscriptionProduct] = subscriptionOffer
    }
    return subscriptionOffers
}
