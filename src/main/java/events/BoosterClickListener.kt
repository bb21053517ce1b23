/*
 * Returns a click lambda that opens the sheet only when the holder's activity is a
 * FragmentActivity; otherwise taps do nothing.
 */
package events

import android.view.View
import androidx.fragment.app.FragmentActivity
import booster.BoosterBottomSheet
import com.sytazo.app.ui.event.EventMapBoostedViewHolder

/**
 * The booster button of a map event card opens the boost sheet for its event, once: a second fast
 * tap finds the sheet already there.
 */
fun BoosterClickListener(holder: EventMapBoostedViewHolder): (View) -> Unit = {
    val activity = holder.activity as? FragmentActivity
    if (activity != null && activity.supportFragmentManager.findFragmentByTag("Booster") == null) {
        // The tag passed to show must match the one looked up above, or the check never finds the
        // open sheet.
        BoosterBottomSheet.newInstance(from = "map", event = holder.event)
            .show(activity.supportFragmentManager, "Booster")
    }
}
