package app.launcher.icons

import com.android.billingclient.api.ProductDetails

/**
 * Every field is nullable and defaults to null, so a partly filled state is valid and readers must
 * null-check each value.
 */
data class PricingState(
    var products: List<ProductDetails>? = null,
    var defaultProduct: Map<String, ProductDetails.SubscriptionOfferDetails>? = null,
    var defaultMonthPriceMicro: Long? = null,
    var default6MonthPriceMicor: Long? = null,
    var defaultYearlyPPriceMico: Long? = null,
    var defaultMonthlyPriceDisplay: String? = null,
    var default6MonthsPriceDisplay: String? = null,
    var defaultYearlyPriceDisplay: String? = null,
    var defaultMonthlyPriceFor6Months: String? = null,
    var defaultMonthlyPriceYearly: String? = null,
    var defaultMonthlyPromotionMonthly: Int? = null,
    var defaultMonthlyPromotionYearly: Int? = null,
    var display6MonthToMonthlyPrice: String? = null,
    var displayYearlyToMonthlyPrice: String? = null,
    var totalReduction6Months: Int? = null,
    var totalReduction12Months: Int? = null,
    var basePromotion6Months: Int? = null,
    var basePromotion12Months: Int? = null,
    var displayPricePromotion6Months: String? = null,
    var displayPricePromotion12Months: String? = null,
    var displayPriceWithPromotion1Month: String? = null,
    var displayPriceWithPromotion6Months: String? = null,
    var displayPriceWithPromotion12Months: String? = null
) {
    /** The same two prices under the names the Premium screen sets them by. */
    var default6MonthPriceMicro: Long?
        get() = default6MonthPriceMicor
        set(value) { default6MonthPriceMicor = value }

    var defaultYearlyPriceMicro: Long?
        get() = defaultYearlyPPriceMico
        set(value) { defaultYearlyPPriceMico = value }

    /*
     * What the offer sheet shows of a personal offer: the saving, the price per month, the
     * standard price struck through and the reduced price, per plan.
     */
    val sixMonthsDiscount: Int?
        get() = totalReduction6Months

    val sixMonthsTag: String?
        get() = displayPricePromotion6Months

    val sixMonthsPrice: String?
        get() = default6MonthsPriceDisplay

    val sixMonthsReducedPrice: String?
        get() = displayPriceWithPromotion6Months

    val standardPrice: String?
        get() = default6MonthsPriceDisplay

    val twelveMonthsDiscount: Int?
        get() = totalReduction12Months

    val twelveMonthsTag: String?
        get() = displayPricePromotion12Months

    val twelveMonthsPrice: String?
        get() = defaultYearlyPriceDisplay

    val twelveMonthsReducedPrice: String?
        get() = displayPriceWithPromotion12Months

    val monthlyTag: String?
        get() = displayPriceWithPromotion1Month ?: defaultMonthlyPriceDisplay

    val monthlyPrice: String?
        get() = defaultMonthlyPriceDisplay

    /** The six-month plan's price as the plan picker shows it beside six monthly payments. */
    val defaultMonthlyPriceDisplay6: String?
        get() = default6MonthsPriceDisplay
}
