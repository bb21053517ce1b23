/*
 * Type 0 opens MessengerActivity for an emitted Room; any other type expects a Boolean and
 * launches InAppReview only when it is true.
 */
package app.ui.base

import androidx.lifecycle.Observer
import com.sytazo.app.models.room.Room
import com.sytazo.app.ui.messenger.MessengerActivity

class RoomNavigationObserver(val activity: BaseActivity<*, *>, val type: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) = when (type) {
        0 -> {
            val room = t as Room
            activity.startActivity(
                MessengerActivity.createIntent(
                    activity,
                    room
                )
            )
            Unit
        }
        else -> {
            val boolean = t as Boolean
            // false leaves the screen unchanged.
            if (boolean) {
                InAppReview.launch(activity)
            }
            Unit
        }
    }

}
