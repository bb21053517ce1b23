/*
 * Handles a finished Task in one of three ways chosen by kind: it cancels a scheduled future
 * without interrupting it, passes the task to AuthViewModel's Facebook handler, or stores a short
 * dynamic link in a share sheet's view model.
 */
package app.listeners2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.sytazo.app.ui.auth.AuthViewModel
import app.share.ShareEventBottomSheet
import com.google.firebase.dynamiclinks.ShortDynamicLink
import java.util.concurrent.ScheduledFuture

class ShareLinkListener(
    private val target: Any?,
    private val kind: Int
) : OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> (target as ScheduledFuture<*>).cancel(false)
            1 -> AuthViewModel.onFacebookAuthComplete(target as AuthViewModel, task)
            else -> {
                val bottomSheet = target as ShareEventBottomSheet
                // A failed task, a missing short link or a missing view model each leave the link
                // input unchanged.
                if (!task.isSuccessful) return
                val uri = (task.result as ShortDynamicLink).shortLink ?: return
                val vm = bottomSheet.viewModel ?: return
                vm.inputs?.dynamicLink = uri.toString()
            }
        }
    }
}
