/*
 * Sends a finished Task to one of four reactions chosen by kind: launching a share Intent,
 * emitting a Uri string to an Rx emitter, telling AuthViewModel that a login email was sent, or
 * filling an invite sheet's link. For the sheet, a failed task shows an error Snackbar and
 * dismisses the sheet.
 */
package app.listeners2

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.sytazo.app.R
import com.sytazo.app.ui.auth.AuthViewModel
import app.share.InviteBottomSheet
import com.google.firebase.dynamiclinks.ShortDynamicLink
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * OnCompleteListener whose reaction to the finished task is selected by [kind].
 */
class TaskResultHandler(
    private val target: Any?,
    private val kind: Int
) : OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            // The task outcome is ignored here, and the Intent is launched every time.
            0 -> ShareIntentLauncher.launch(target as Intent)
            // Task.getResult throws on a failed task, so success is checked first.
            1 -> {
                val emitter = target as ObservableEmitter<String>
                // If the emitter is already disposed, onError passes the error to RxJava's global
                // error handler instead of dropping it.
                if (task.isSuccessful) emitter.onNext((task.result as Uri).toString())
                else emitter.onError(task.exception ?: IllegalStateException("Task did not complete successfully"))
            }
            2 -> AuthViewModel.onLoginEmailSent(target as AuthViewModel, task)
            else -> {
                val sheet = target as InviteBottomSheet
                if (task.isSuccessful) {
                    // Without a view model, the link is not set and nothing is shown.
                    val vm = sheet.viewModel ?: return
                    vm.inputs?.inviteLink = "${(task.result as ShortDynamicLink).shortLink}"
                } else {
                    // The error is shown on the host activity's content view, because the sheet is
                    // dismissed right after.
                    val content = sheet.requireActivity().findViewById<View>(android.R.id.content)
                    val snackbar = Snackbar.h(content, sheet.getString(R.string.profile_share_error), 0)
                    snackbar.i()
                    sheet.dismiss()
                }
            }
        }
    }
}
