/*
 * Runs one of three fixed click actions picked by an integer kind: submitting a report from its
 * bottom sheet, advancing the engagement onboarding page, or choosing the "other" gender on the
 * profile editor.
 */
package app.listener

import android.view.View
import com.sytazo.app.ui.profile.EditProfileActivity
import app.onboarding2.OnboardingEngagementFragment
import app.observers.ReportBottomSheet

// The app's cases of ActionClickListener.kt (which stays out: it also holds material TextInputLayout and
// Stripe PaymentSheet/3DS2 internals). Callers: ReportBottomSheet (2, submit the report),
// OnboardingEngagementFragment (6, continue), EditProfileUserObserver (10, the "other" gender option).
/**
 * Click listener that runs the action selected by [kind] on [target].
 */
class ActionClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    /**
     * Each kind casts target to a fixed type, so a listener built with a mismatched target throws
     * ClassCastException on click.
     */
    override fun onClick(view: View?) {
        // An unknown kind throws IllegalArgumentException only at click time, so a wrong kind is
        // not noticed when the listener is built.
        when (kind) {
            2 -> { val t0 = target as  ReportBottomSheet
t0.submitReport() }
            6 -> { val t0 = target as  OnboardingEngagementFragment
// When viewModel is null, the safe call skips the page change and the click does nothing.
t0.viewModel?.moveToNextPage() }
            10 -> { val t0 = target as  EditProfileActivity
// The visible selection is updated before the stored value; both use the same "other" key.
t0.updateGenderSelection("other")
 t0.genderValue = "other" }
            else -> throw IllegalArgumentException("no app case $kind")
        }
    }
}
