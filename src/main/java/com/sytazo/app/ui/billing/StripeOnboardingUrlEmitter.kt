/*
 * Emits the onboarding URL on the view model's onboarding-URL flow from a coroutine.
 */
package com.sytazo.app.ui.billing

suspend fun emitStripeOnboardingUrl(viewModel: WalletAccountViewModel, url: String) {
    viewModel._stripeOnboardingUrlFlow.emit(url)
}
