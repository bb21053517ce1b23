/*
 * Builds a click listener that opens the booster bottom sheet for the holder's event and origin,
 * but only when no fragment tagged "Booster" is already attached, so repeated taps don't stack
 * sheets.
 */
package event.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.app.AppCompatActivity as ActivityHost
import booster.BoosterBottomSheet

fun BoosterClickHandler(holder: EventItemBoostedViewHolder): (View) -> Unit = {
  when (val ctx = holder.activity) {
    is ActivityHost -> {
      if (ctx.supportFragmentManager.findFragmentByTag("Booster") == null) {
        BoosterBottomSheet.Factory.newInstance(
          from = holder.from,
          event = holder.event,
        ).show(
          ctx.supportFragmentManager,
          "Booster",
        )
      }
    }

    is FragmentActivity -> {
      // Other FragmentActivity hosts get the same check; any other activity type makes the click
      // do nothing.
      if (ctx.supportFragmentManager.findFragmentByTag("Booster") == null) {
        BoosterBottomSheet.Factory.newInstance(
          from = holder.from,
          event = holder.event,
        ).show(
          ctx.supportFragmentManager,
          "Booster",
        )
      }
    }
  }
}
