package pricing

/** The amount with its currency as the app shows prices (PriceFormatter.format). */
fun formatPrice(currency: String?, amount: Number): String = PriceFormatter.format(currency, amount)
