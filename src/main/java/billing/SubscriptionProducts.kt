/*
 * Holds the Play Billing product ids as constants and lists, and builds the product-details query
 * for the Premium subscriptions. Only ids goes into productList, as type SUBS; the other lists are
 * handed out unchanged for callers' own queries.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams

/**
 * The Play products the app sells: the Premium subscriptions (1, 6 and 12 months), the one-off
 * "support us" amounts and the event boosters.
 */
object SubscriptionProducts {

    /**
     * These strings must match the product ids set up in the Play Console exactly. An id with no
     * match yields no details for that product.
     */
    const val PREMIUM_1_MONTH = "app.sytazo.individual.premium.1month"
    const val PREMIUM_6_MONTHS = "app.sytazo.individual.premium.6months"
    const val PREMIUM_12_MONTHS = "app.sytazo.individual.premium.12months"

    /** The Premium subscriptions, shortest first. */
    @JvmField
    val ids: List<String> = listOf(PREMIUM_1_MONTH, PREMIUM_6_MONTHS, PREMIUM_12_MONTHS)

    /** Same as [ids]: the subscriptions whose offers the Premium screen prices. */
    @JvmField
    val productIds: List<String> = ids

    /** One-off "support us" amounts; a purchase is acknowledged and sent as POST me/supporter. */
    @JvmField
    val inAppProductIds: List<String> = listOf("support_3", "support_6", "support_10", "support_20")

    /**
     * Boosters bought for one event (the event id travels as the obfuscated account id); a
     * purchase is sent as POST me/in-app-purchases/play-store.
     */
    @JvmField
    val subscriptionProductIds: List<String> = listOf(
        "app.sytazo.product.booster.30mins",
        "app.sytazo.product.booster.1hour",
        "app.sytazo.product.booster.2hours",
    )

    /** The Premium subscriptions as a product-details query. */
    @JvmStatic
    fun productList(): List<QueryProductDetailsParams.Product> = ids.map { id ->
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId(id)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
    }
}
