package com.sytazo.app.models.place

/**
 * Declaration order runs from cheapest to most expensive, so ordinal comparisons depend on it.
 */
enum class PriceLevel {
    PRICE_LEVEL_UNSPECIFIED,
    PRICE_LEVEL_FREE,
    PRICE_LEVEL_INEXPENSIVE,
    PRICE_LEVEL_MODERATE,
    PRICE_LEVEL_EXPENSIVE,
    PRICE_LEVEL_VERY_EXPENSIVE,
}
