package com.sytazo.app.ui.meltelin

import analytics.Analytics
import com.sytazo.app.global.RealTimeService
import com.sytazo.app.models.billing.AccountBalance
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

/** The Sytazo wallet as the realtime service keeps it (its amount pays a tip before Stripe does). */
val RealTimeService.sharedPreferences: AccountBalance get() = getAccountBalance()

fun Analytics.logScreenView(screen: String, from: String?) = trackScreenViewed(screen, from)

/** Runs [onComplete] when the donation call completes. */
internal fun Completable.b(onComplete: Action): Completable = doOnComplete(onComplete)

/** Runs [onError] when the donation call fails. */
internal fun Completable.c(onError: Consumer<in Throwable>): Completable = doOnError(onError)
