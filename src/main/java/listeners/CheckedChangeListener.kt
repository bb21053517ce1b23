/*
 * Serves four unrelated screens through one checked-change listener, with kind choosing both how
 * target is cast and what the new checked state drives: chip group selection, participant
 * validation, an email notification setting, or a confirm button.
 */
package listeners

import android.widget.CompoundButton
import app.event.participants.CreateEventFragment
import app.notifications.NotificationSettingsSheet
import app.ui.chip.GroupCheckedListener
import com.google.android.material.chip.Chip
import com.sytazo.app.ui.event.CreateEventViewModel
import com.sytazo.app.ui.profile.DeleteProfileFragment

class CheckedChangeListener(
    val target: Any?,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val chip = target as Chip
                // The group is updated before the chip's own listener is called, and notifyChanged
                // runs only when select or deselect returns true.
                chip.K1?.run {
                    val group = (this as GroupCheckedListener).group
                    if (if (isChecked) group.select(chip) else group.deselect(
                            chip,
                            group.deselectOption
                        )
                    ) {
                        group.notifyChanged()
                    }
                }
                chip.J1?.onCheckedChanged(buttonView, isChecked)
            }
            1 -> {
                val fragment = target as CreateEventFragment
                // The view model may be null, in which case the change is dropped.
                val viewModel = fragment.viewModel as CreateEventViewModel?
                viewModel?.onParticipantValidationSet(isChecked)
            }
            2 -> {
                (target as NotificationSettingsSheet).viewModel.value.inputs.updateSettingGroup(
                    target.type,
                    "email",
                    isChecked
                )
            }
            else -> {
                val fragment = target as DeleteProfileFragment
                // The button stays enabled only while the box is checked; a missing button is
                // skipped.
                fragment.formView().button?.isEnabled = isChecked
            }
        }
    }
}
