/*
 * Handles a click from the event screen by opening the booster bottom sheet for that fragment's
 * current event, created with the "map_list" argument.
 */
package app.event.participants

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import booster.BoosterBottomSheet
import com.sytazo.app.ui.event.EventFragment

class BoosterClickHandler(private val eventListFragment: EventFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val activity = eventListFragment.activity
        val event = eventListFragment.event
        if (activity is AppCompatActivity) {
            // The sheet is shown under the same "Booster" tag this lookup uses, so repeated taps
            // while it is open do not stack a second sheet.
            if (activity.supportFragmentManager.findFragmentByTag("Booster") == null) {
                BoosterBottomSheet.newInstance("map_list", event).show(
                    activity.supportFragmentManager,
                    "Booster"
                )
            }
        } else {
            // Reached when the activity is not an AppCompatActivity; if the fragment has no
            // activity or it cannot host fragments, the click does nothing.
            if (activity is FragmentActivity) {
                if (activity.supportFragmentManager.findFragmentByTag("Booster") == null) {
                    BoosterBottomSheet.newInstance("map_list", event).show(
                        activity.supportFragmentManager,
                        "Booster"
                    )
                }
            }
        }
    }
}
