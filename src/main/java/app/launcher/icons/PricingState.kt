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
)
