package offers

/**
 * Whether the newcomer offer is still running for the current user (app.billing.offer's
 * isNewcomerOfferActive), as a call.
 */
fun isNewcomerOfferActive(): Boolean = app.billing.offer.isNewcomerOfferActive
