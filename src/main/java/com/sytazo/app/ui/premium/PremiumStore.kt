/*
 * Exposes the store's filterState as billing and a BillingStateHolder's purchaseSignal as loading,
 * so callers read them under the Premium screen's names.
 */
package com.sytazo.app.ui.premium

import app.events.BillingStateHolder
import app.state.reducer.ActionReducer
import io.reactivex.rxjava3.core.Observable

/*
 * The billing part of the app's store as the Premium screen reads it (store.billing: the store's
 * BillingStateHolder), with the purchase flow's progress as its loading flag.
 */

val ActionReducer.billing: BillingStateHolder
    get() = filterState

val BillingStateHolder.loading: Observable<Boolean>
    get() = purchaseSignal
