/*
 * Handles a finished link task by kind, and kinds other than 3 do nothing. For kind 3, the result
 * is cast to a short link and its text goes to the sheet's view model inputs. A null view model or
 * null inputs drops the link silently.
 */
package app.tasks

import app.share.InviteBottomSheet
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.ShortDynamicLink

/**
 * Receives a built short link. Kind 3: the profile invite link of an [InviteBottomSheet] (the
 * target must be one); a failed task or a missing link leaves the invite link as it was.
 */
class CompleteListener(
    val target: Any,
    val kind: Int
) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            3 -> (target as InviteBottomSheet).run {
                if (task.isSuccessful) {
                    val link = (task.result as ShortDynamicLink).shortLink
                    if (link != null) {
                        viewModel?.inputs?.setInviteLink(link.toString())
                    }
                }
            }
        }
    }
}
