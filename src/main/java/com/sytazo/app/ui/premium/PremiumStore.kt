package com.sytazo.app.ui.premium

import app.events.BillingStateHolder
import app.state.reducer.ActionReducer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

/*
 * The billing part of the app's store as the Premium screen reads it (store.billing: the store's
 * BillingStateHolder), with the purchase flow's progress as its loading flag, and Rx's doOnNext
 * under the short name the screen calls.
 */

val ActionReducer.billing: BillingStateHolder
    get() = filterState

val BillingStateHolder.loading: Observable<Boolean>
    get() = purchaseSignal

fun <T : Any> Observable<T>.j(onNext: Consumer<in T>): Observable<T> = doOnNext(onNext)
