/*
 * Turns a switch or checkbox toggle into an action on the screen that built the listener, passing
 * the new checked state on unchanged.
 */
package listeners

import android.widget.CompoundButton
import app.notifications.NotificationSettingsSheet
import com.sytazo.app.ui.profile.DeleteProfileFragment

// The app's cases of CheckedChangeListener.kt (which stays out: its kind 0 is material Chip's
// ChipGroup internals). Callers: NotificationSettingsSheet (2, the email switch) and
// DeleteProfileFragment (3, the confirmation box).
/**
 * One listener class serves several screens; kind picks which behaviour runs and fixes the runtime
 * type target must have, so a mismatched pair throws ClassCastException on the first toggle.
 */
class CheckedChangeListener(
    val target: Any?,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only kind 2 is matched by value; every other kind, 3 included, falls to the
        // delete-confirmation branch.
        when (kind) {
            2 -> {
                val sheet = target as NotificationSettingsSheet
                // The sheet's type selects the setting group whose "email" entry takes the new
                // state.
                sheet.viewModel.inputs.updateSettingGroup(
                    sheet.type,
                    "email",
                    isChecked
                )
            }
            else -> {
                val fragment = target as DeleteProfileFragment
                // The confirm button follows the box: checked enables it and unchecked disables
                // it. A missing button is skipped.
                fragment.formView().button?.isEnabled = isChecked
            }
        }
    }
}
