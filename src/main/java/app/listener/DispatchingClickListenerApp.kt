/*
 * Maps four click sources to their actions by kind: the email link dialog on the auth screen, a
 * friends header click, picking an interest, and granting notifications in onboarding. Each case
 * casts target to its own type, so target and kind must be paired correctly when the listener is
 * built.
 */
package app.listener

import android.view.View
import com.sytazo.app.ui.auth.AuthActivity
import com.sytazo.app.ui.auth.AuthViewModel
import com.sytazo.app.ui.interests.InterestViewHolder
import app.account.MagicLinkDialogs
import app.friends.FriendHeaderModel
import app.onboarding2.OnboardingNotificationFragment

// The app's cases of DispatchingClickListener.kt (which stays out: it also holds media3 PlayerControlView,
// Stripe payment-method list and materialdatetimepicker internals). Callers: AuthActivity (3, sign in by
// email link), FriendHeaderModel (5), InterestViewHolder (6, an interest picked), OnboardingNotificationFragment (7).
/**
 * Click listener that runs the action selected by [kind] on [target].
 */
class DispatchingClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            3 -> { val t0 = target as AuthActivity
val r1 = t0.viewModel as AuthViewModel
// The dialog receives a reference to the view model's onLoginEmailClick input, so its result goes
// straight to that input. The remaining arguments are null and false.
MagicLinkDialogs.DialogOpener.showMagicLinkDialog(t0, r1.inputs::onLoginEmailClick, null, false, false) }
            5 -> { val t0 = target as FriendHeaderModel
t0.listener.onItemClick() }
            // The holder keeps no selection state; its one flag, fromCreate, goes with the bound interest.
            6 -> { val t0 = target as InterestViewHolder
// interest must be bound before a click, because the !! throws NullPointerException on a holder
// with no interest.
t0.delegate.onInterestSelected(t0.interest!!, t0.fromCreate) }
            7 -> { val t0 = target as OnboardingNotificationFragment
// Pushes true into the fragment's notificationGranted subject, so its subscribers react as they
// would to a grant.
t0.notificationGranted.onNext(true) }
            else -> throw IllegalArgumentException("no app case $kind")
        }
    }
}
