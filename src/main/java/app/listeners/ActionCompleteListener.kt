package app.listeners

import android.view.View
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.sytazo.app.R
import com.sytazo.app.ui.auth.AuthActivity
import app.share.InviteBottomSheet
import com.google.firebase.auth.AuthResult
import com.google.firebase.dynamiclinks.ShortDynamicLink
import logging.Logger

class ActionCompleteListener(
    val target: Any,
    val actionType: Int
) : OnCompleteListener<Any?> {
  /**
   * The target's type must match actionType: 0 needs an AuthActivity, any other value an
   * InviteBottomSheet, or the cast throws.
   */
  override fun onComplete(task: Task<Any?>) {
    // 0: email link sign-in on the auth screen, otherwise: invite link for the invite sheet
    when (actionType) {
      0 -> (target as AuthActivity).run {
        when {
          task.isSuccessful -> {
            Logger.log("Successfully signed in with email link!")

            // The loader is shown before the user is handed to the view model.
            binding?.loaderContainer?.visibility = View.VISIBLE

            // The result is only read on success, where it is expected to be an AuthResult.
            val authResult = task.result as AuthResult

            val user = authResult.getUser()
            viewModel.inputs.onEmailAuth(user)
          }
          else -> {
            Logger.logError(task.exception)
            showToastIfNotEmpty(getString(R.string.login_email_magic_error))
          }
        }
      }
      else -> (target as InviteBottomSheet).run {
        // A failed task is ignored here with no message, unlike the sign-in branch.
        if (task.isSuccessful) {
          val link = (task.result as ShortDynamicLink).shortLink
          // With a null link the invite link is left unchanged.
          if (link != null) {
            viewModel?.inputs?.setInviteLink(link.toString())
          }
        }
      }
    }
  }
}
