/*
 * Updates the friends screen from LiveData. Type 0 expects a Boolean that shows or hides the
 * toolbar progress bar. Any other type expects a User and opens that user's profile with the
 * source friends.
 */
package app.friends

import android.view.View
import androidx.lifecycle.Observer
import app.ui.binding.SearchToolbarBinding as ActivityFriendsBinding
import com.sytazo.app.models.User
import com.sytazo.app.ui.friends.FriendsActivity

class FriendsObserver(val activity: FriendsActivity, val type: Int) : Observer<Any?> {
    override fun onChanged(item: Any?) {
        when (type) {
            0 -> {
                // INVISIBLE keeps the bar's layout space, so hiding it does not shift the toolbar.
                if (item as Boolean) {
                    //toggle loading
                    (activity.binding as ActivityFriendsBinding).progressBar.visibility = View.VISIBLE
                } else {
                    //toggle loading
                    (activity.binding as ActivityFriendsBinding).progressBar.visibility = View.INVISIBLE
                }
            }
            else -> activity.openProfile2("friends", item as User)
        }
    }
}
