/*
 * Function wrappers over the billing offer's properties, which are read again on every call.
 */
package offer

/**
 * The newcomer offer as the screens ask for it: whether it runs for the signed-in user
 * (app.billing.offer.isNewcomerOfferActive) and the milliseconds it has left.
 */
fun isNewcomerOfferActive(): Boolean = app.billing.offer.isNewcomerOfferActive

fun remainingOfferTime(): Long = app.billing.offer.remainingOfferTime
