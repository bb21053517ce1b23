/*
 * Gives three app members the names the booster code calls them by: ActionReducer.billing returns
 * billingState, Event.setBoosted assigns the end date to boosted, and consumeBoosterCredit passes
 * boosterId and eventId, in that order, to resetPassword and returns its result.
 */
package com.sytazo.app.ui.booster

import app.state.reducer.ActionReducer
import app.state.reducer.BillingState

/** The store's billing streams under the name the last-minute sheet reads (store.billing). */
val ActionReducer.billing: BillingState
    get() = billingState

/** Stamps the boost's end moment (Event's Kotlin property boosted). */
fun com.sytazo.app.models.Event.setBoosted(until: java.util.Date) {
    boosted = until
}

/** Spends one booster credit on the event (POST behind UserRepository.resetPassword(key, id)). */
fun app.repository.UserRepository.consumeBoosterCredit(boosterId: String, eventId: String) =
    resetPassword(boosterId, eventId)
