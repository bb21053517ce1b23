/*
 * Shows a confirm dialog whose title and message switch between blocking and unblocking, depending
 * on whether the signed-in user's blocked ids hold the target's id. Only the positive button calls
 * the callback, which makes the change; cancel just closes the dialog.
 */
package util

import android.app.Activity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sytazo.app.R
import com.sytazo.app.models.User
import holder.ComponentHolder

/**
 * Asks whether to block [user], or to unblock them when the signed-in user already blocked them;
 * on yes [onConfirm] does it.
 */
fun blockUser(user: User, activity: Activity, onConfirm: (User) -> Unit) {
    val me = ComponentHolder.component.environment().getCurrentUser().currentUser
    // No signed-in user, or no blocked list, counts as not blocked, so the block texts show.
    val blocked = me?.blockedUserIds?.contains(user.id) == true
    MaterialAlertDialogBuilder(activity)
        .setTitle(activity.getString(if (blocked) R.string.profile_unblock_title else R.string.profile_block_title, user.name))
        .setMessage(activity.getString(if (blocked) R.string.profile_unblock_message else R.string.profile_block_message, user.name))
        .setPositiveButton(R.string.ok) { _, _ -> onConfirm(user) }
        .setNegativeButton(R.string.cancel, null)
        .show()
}
