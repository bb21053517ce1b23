/*
 * Reacts to friend-request LiveData on the friends screen, and the type chosen at construction
 * fixes what it does. Type 0 shows a toast that reports the result. Any other type starts
 * FriendsActivity with the user type extra set to pending.
 */
package app.friends

import android.content.Intent
import androidx.lifecycle.Observer
import com.sytazo.app.R
import com.sytazo.app.models.User
import com.sytazo.app.ui.friends.FriendsActivity
import app.di.AppComponent
import androidx.core.util.Pair
import holder.ComponentHolder as ViewUtils

class FriendRequestObserver(
    val activity: FriendsActivity,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(item: Any?) {
        when (type) {
            0 -> {
                // Type 0 requires an androidx Pair of a nullable User and a Boolean, and any other
                // item throws ClassCastException here.
                val pair = item as Pair<*, *>
                if (pair.second as Boolean) {
                    activity.showToast(activity.getString(R.string.friends_request_declined))
                } else {
                    // A null User gives a null name, which String.format writes into the message
                    // as the text null.
                    val message = (ViewUtils.appComponent as AppComponent).strings().friendRequestFormat()
                    activity.showToast(
                        String.format(message, (pair.first as User?)?.name)
                    )
                }
            }
            else -> {
                val intent = Intent(activity, FriendsActivity::class.java)
                intent.putExtra("com.sytazo.app.friend.user.type", "pending")
                activity.startActivity(intent)
            }

        }
    }
}
