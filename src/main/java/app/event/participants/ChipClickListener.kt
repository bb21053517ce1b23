/*
 * Dispatches one view click to one of five actions chosen by the integer kind fixed at
 * construction. Each branch casts target and extra to the types it expects, so a mismatched pair
 * only fails with ClassCastException on the first click. Any kind other than 0 to 3 falls into the
 * interest-limit branch.
 */
package app.event.participants

import android.view.View
import android.widget.Toast
import app.ui.binding.BoosterBinding2
import app.ui.binding.ChatItemBinding
import app.ui.binding.ConnectionRequestBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.sytazo.app.R
import com.sytazo.app.ui.event.EventListActivity
import com.sytazo.app.ui.event.EventListViewModel

/**
 * Click listener shared by several screens; [kind] selects the action and
 * what [target] and [extra] hold.
 */
class ChipClickListener(
    private val kind: Int,
    private val target: Any,
    private val extra: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 disables the booster layout's action button and closes the sheet.
            // JoinDialogClick uses this as its cancel action for the date-limit sheet.
            0 -> {
                val binding = target as BoosterBinding2
                val dialog = extra as BottomSheetDialog
                binding.includedLayout.actionButton.isEnabled = false
                dialog.dismiss()
            }
            // The view model sorts by the tapped chip's id. Then every chip in selectedChips is
            // unchecked except the one with that id, so exactly one sort chip stays checked.
            1 -> {
                val activity = target as EventListActivity
                val chip = extra as Chip
                (activity.viewModel as EventListViewModel).inputs.sort(chip.id)
                val selectedId = chip.id
                activity.selectedChips.forEach { it.isChecked = it.id == selectedId }
            }
            // Accepts the pending request through the model's listener, then moves the accept
            // button to state 2.
            2 -> {
                val friend = target as PendingFriendModel
                val binding = extra as ConnectionRequestBinding
                friend.listener.onAcceptRequest(friend.item)
                binding.buttonAccept.setState(2)
            }
            // A retry only happens while the status is "error". Switching it to "sending" and
            // hiding the error view first means a second tap does nothing until the message fails
            // again.
            3 -> {
                val model = target as MessageCellModel
                val binding = extra as ChatItemBinding
                if (model.message?.messageStatus == "error") {
                    binding.errorContainer.visibility = View.GONE
                    model.message?.messageStatus = "sending"
                    model.listener.onMessageRetry(model.message, model.room)
                }
            }
            else -> {
                val f = target as OnboardingInterestFragment
                val chip = extra as Chip
                // At most four interests can be selected.
                if (f.binding.chipGroupInterest.checkedChipIds.size > 4) {
                    chip.isChecked = false
                    Toast.makeText(f.requireContext(), R.string.onboarding_interest_sub, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
