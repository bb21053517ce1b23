/*
 * Forwards a finished Task to a screen chosen by actionType and casts target to match. A
 * mismatched pairing of index and target throws ClassCastException.
 */
package app.listeners

import app.onboarding2.OnboardingContactsFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.sytazo.app.ui.auth.AuthViewModel
import com.google.firebase.dynamiclinks.ShortDynamicLink

class InviteLinkCompleteListener(
  val target: Any,
  val actionType: Int
) : OnCompleteListener<Any> {
  override fun onComplete(task: Task<Any>) {
    // 0: Google sign-in result, otherwise: invite link for the contacts screen
    when (actionType) {
      0 -> AuthViewModel.onGoogleAuthComplete(target as AuthViewModel, task)
      else -> (target as OnboardingContactsFragment).run {
        // Failed tasks are dropped silently, and the view model is updated only when it is
        // present.
        if (task.isSuccessful)
          contactsViewModel?.inputs?.setInviteLink((task.result as ShortDynamicLink).shortLink.toString())
      }
    }
  }
}
