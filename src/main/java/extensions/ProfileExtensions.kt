/*
 * Profile actions around blocking. Both dialogs confirm and then call toggleUserBlock. That
 * function reads the signed-in user from the activity's view model, asks the user repository to
 * toggle the block, and posts that user again so that observers redraw. The direction of the
 * toggle comes from the signed-in user's current state, not from which dialog was shown.
 */
package extensions

import android.app.Activity
import app.ui.base.BaseActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sytazo.app.R
import com.sytazo.app.models.User
import com.sytazo.app.ui.base.BaseViewModel
import interests.InterestResources
import io.reactivex.rxjava3.functions.Consumer

/** The colour resource of an interest (the profile photo's border). */
fun colorForInterest(interest: String?): Int = InterestResources.colorRes(interest)

/**
 * Asks whether to unblock [user]; on yes the block is lifted (POST users/{id}/unblock) and the
 * screen shows the user again. Errors go to [onError].
 */
fun showUnfollowDialog(user: User, activity: BaseActivity<*, *>, onError: Consumer<Throwable>) {
    // A null negative listener only dismisses the dialog, so cancelling changes nothing.
    MaterialAlertDialogBuilder(activity)
        .setTitle(activity.getString(R.string.profile_unblock_title, user.name))
        .setMessage(activity.getString(R.string.profile_unblock_message, user.name))
        .setPositiveButton(R.string.ok) { _, _ -> toggleUserBlock(user, activity, onError) }
        .setNegativeButton(R.string.cancel, null)
        .show()
}

/**
 * Asks whether to block [user]; on yes the block is sent (POST users/{id}/block).
 */
fun showBlockDialog(user: User, activity: BaseActivity<*, *>, onError: Consumer<Throwable>) {
    MaterialAlertDialogBuilder(activity)
        .setTitle(activity.getString(R.string.profile_block_title, user.name))
        .setMessage(activity.getString(R.string.profile_block_message, user.name))
        .setPositiveButton(R.string.ok) { _, _ -> toggleUserBlock(user, activity, onError) }
        .setNegativeButton(R.string.cancel, null)
        .show()
}

/**
 * Blocks [user] when the signed-in user has not blocked them yet, unblocks them otherwise
 * (UserRepository.toggleBlock toggles the signed-in user's blockedUserIds and calls the
 * matching endpoint); then the signed-in user is posted again so the screen redraws.
 */
fun toggleUserBlock(user: User, activity: Activity, onError: Consumer<Throwable>) {
    // The activity must be a BaseActivity, or the cast throws. With no view model, or no signed-in
    // user on the next line, the call returns quietly and onError is not called.
    val viewModel = (activity as BaseActivity<*, *>).viewModel as BaseViewModel? ?: return
    val me = viewModel.currentUser ?: return
    // postValue lets the success callback run off the main thread. It posts the same user object
    // again, which still reaches every observer.
    viewModel.environment.getUserRepository().toggleBlock(user.id, me)
        .subscribe({ viewModel.currentUserLiveData.postValue(me) }, onError)
}
