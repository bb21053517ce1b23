/*
 * Opens the booster sheet for the holder's event with the "map_list" placement. The fragment tag
 * "Booster" prevents stacking a second sheet on repeated taps.
 */
package app.event.participants

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import booster.BoosterBottomSheet
import com.sytazo.app.ui.event.EventMapBoostedViewHolder

/**
 * Booster-icon click handler inside the event card view holder: opens the
 * booster sheet unless it is already shown.
 */
class OpenBoosterClick(
    private val holder: EventMapBoostedViewHolder,
) : (View) -> Unit {
    override fun invoke(it: View) {
        val activity = holder.activity
        val eventData = holder.event
        // AppCompatActivity extends FragmentActivity, so the first branch catches it and both
        // branches behave identically. For any other activity type the click does nothing.
        when (activity) {
            is AppCompatActivity -> if (activity.supportFragmentManager.findFragmentByTag("Booster") == null) {
                BoosterBottomSheet.Factory.newInstance("map_list", eventData)
                    .show(activity.supportFragmentManager, "Booster")
            }
            is FragmentActivity -> if (activity.supportFragmentManager.findFragmentByTag("Booster") == null) {
                BoosterBottomSheet.Factory.newInstance("map_list", eventData)
                    .show(activity.supportFragmentManager, "Booster")
            }
        }
    }
}
