/*
 * Reads the account balance through RealTimeService.getAccountBalance on every access.
 * logScreenView forwards to trackScreenViewed.
 */
package com.sytazo.app.ui.meltelin

import analytics.Analytics
import com.sytazo.app.global.RealTimeService
import com.sytazo.app.models.billing.AccountBalance

/** The Sytazo wallet as the realtime service keeps it (its amount pays a tip before Stripe does). */
val RealTimeService.sharedPreferences: AccountBalance get() = getAccountBalance()

/**
 * Passes both arguments through unchanged.
 */
fun Analytics.logScreenView(screen: String, from: String?) = trackScreenViewed(screen, from)
