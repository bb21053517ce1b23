package com.sytazo.app.models.place

/**
 * Declaration order runs from cheapest to most expensive, so ordinal comparisons depend on it.
 */
enum class PriceLevel {
    // Place's price level hasn't been specified.
    PRICE_LEVEL_UNSPECIFIED,

    // Place provides free goods or services only.
    PRICE_LEVEL_FREE,

    // Place provides inexpensive goods or services.
    PRICE_LEVEL_INEXPENSIVE,

    // Place provides moderately priced goods or services.
    PRICE_LEVEL_MODERATE,

    // Place provides expensive goods or services.
    PRICE_LEVEL_EXPENSIVE,

    PRICE_LEVEL_VERY_EXPENSIVE,
}
