/*
 * Turns a switch change into an action on one of two screens, casting target according to
 * switchIndex. A wrong pairing of index and target throws ClassCastException on the first toggle.
 */
package app.notifications

import android.widget.CompoundButton
import com.sytazo.app.ui.search.SearchFilterView

class NotificationSwitchListener(
  val target: Any,
  val switchIndex: Int
) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    // 0: push switch of the notification settings sheet, otherwise: search type switch
    when (switchIndex) {
      0 -> (target as NotificationSettingsSheet).run {
        viewModel.inputs.updateSettingGroup(type, "push", isChecked)
      }
      else -> (target as SearchFilterView).run {
        // Only switching on reports a change, and unchecking does nothing.
        if (isChecked) listener.onSearchTypeChanged(true)
      }
    }
  }
}
