/*
 * Turns a click on the onboarding location step into a permission request. onClick builds a
 * PermissionRequester for the fragment and applies PermissionRequest as a transformer to a single
 * trigger. Each result passes through LocationErrorConsumer, and only true results reach
 * LocationGrantedConsumer. Stream errors go to ErrorHandlers.DEFAULT.
 */
package app.listener

import android.view.View

import autodispose2.AutoDispose

import app.errors.ErrorHandlers

import app.onboarding2.LocationErrorConsumer
import app.onboarding2.LocationGrantedConsumer
import app.onboarding2.OnboardingLocationFragment

import permissions.PermissionRequest
import permissions.PermissionRequester
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.rxjava3.core.Observable

// The app's case of ActionClickDispatcher.kt (which stays out: it also holds media3 PlayerControlView,
// material TextInputLayout, Stripe PaymentSheet/3DS2 and materialdatetimepicker internals).
// Caller: OnboardingLocationFragment (10, the continue button asks for the location permission).
/** Click listener whose action is chosen by [caseIndex]. */
class ActionClickDispatcher(val target: Any, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only case 10 exists. Any other index throws IllegalArgumentException when the view is
        // clicked, not when the listener is built.
        when (caseIndex) {
            10 -> {
                // The target must be an OnboardingLocationFragment, or this throws
                // ClassCastException on click.
                val fragment = target as OnboardingLocationFragment
                val requester = PermissionRequester(fragment)
                // Coarse and fine location are asked for together in one request.
                val permissions = arrayOf(
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION"
                )
                // Nothing runs until subscribe. The chain is bound to the fragment's lifecycle
                // through AutoDispose, so it is disposed with the fragment rather than outliving
                // it.
                val transformer = PermissionRequest(requester, permissions)
                // A refusal shows the error; a grant moves the onboarding on.
                Observable.just(PermissionRequester.TRIGGER)
                    .compose(transformer)
                    .doOnNext(LocationErrorConsumer(fragment))
                    .filter { granted -> granted }
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment)))
                    .subscribe(LocationGrantedConsumer(fragment), ErrorHandlers.DEFAULT)
            }
            else -> throw IllegalArgumentException("no app case $caseIndex")
        }
    }

}
