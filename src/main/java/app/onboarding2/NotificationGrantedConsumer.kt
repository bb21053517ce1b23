/*
 * Calls moveToNextPage for each permission answer, granted or not.
 */
package app.onboarding2

import io.reactivex.rxjava3.functions.Consumer

class NotificationGrantedConsumer<T : Any>(private val fragment: OnboardingNotificationFragment) : Consumer<T> {

    override fun accept(t: T) {
        val granted = t as Boolean
        granted.let {
            fragment.viewModel?.moveToNextPage()
        }
    }
}
