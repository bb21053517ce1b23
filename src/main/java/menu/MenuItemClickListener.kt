/*
 * Dispatches a popup-menu click by kind to a handler that returns whether the click was consumed;
 * kinds other than 14 always return false.
 */
package menu

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.observers.ReportBottomSheet
import com.sytazo.app.R
import com.sytazo.app.ui.base.BaseViewModel
import com.sytazo.app.ui.profile.ProfileActivity
import com.sytazo.app.ui.profile.ProfileViewModel
import extensions.showBlockDialog
import io.reactivex.rxjava3.functions.Consumer

/**
 * The popup menus' item clicks; [kind] names the menu. 14: the "more" menu of another user's
 * profile (main_menu: block, report; share has no handler here), [target] being the ProfileActivity.
 */
class MenuItemClickListener(private val target: Any, private val kind: Int) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (kind) {
            14 -> onProfileMenuClick(item)
            else -> false
        }
    }

    private fun onProfileMenuClick(item: MenuItem): Boolean {
        val activity = target as ProfileActivity
        // A null view model, or a user not yet loaded, leaves the click unconsumed, so block and
        // report act only on a loaded user.
        val viewModel = activity.viewModel as ProfileViewModel? ?: return false
        val user = viewModel.userData.value?.user ?: return false
        when (item.itemId) {
            // The consumer passed here routes errors to the view model's handleError.
            R.id.menuBlock -> showBlockDialog(user, activity, Consumer { viewModel.handleError(it) })
            R.id.menuReport -> ReportBottomSheet.Factory.newInstance(user)
                .show(activity.supportFragmentManager, "ReportFragment")
            else -> return false
        }
        // Reached only after block or report, so only those two items mark the click consumed.
        return true
    }
}
