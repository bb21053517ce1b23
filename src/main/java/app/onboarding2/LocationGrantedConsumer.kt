/*
 * Logs, passes the permission answer to setLocationEnabled and moves onboarding to the next page.
 * The let block runs for true and false alike.
 */
package app.onboarding2

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

class LocationGrantedConsumer<T : Any>(private val fragment: OnboardingLocationFragment) : Consumer<T> {

    override fun accept(t: T) {
        val granted = t as Boolean
        granted.let {
            Logger.log("move to next page")
            fragment.setLocationEnabled(granted)
            fragment.viewModel?.moveToNextPage()
        }
    }
}
