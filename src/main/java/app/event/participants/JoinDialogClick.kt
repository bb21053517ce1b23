/*
 * Builds and shows a join confirmation bottom sheet each time the join button is clicked. The
 * layout is chosen by whether the event has a leaving-date limit. The limit sheet shows the
 * formatted limit and confirms through PreviewDismissClick. The plain sheet shows a title and
 * confirms through JoinSheetClickAction. Each click inflates a new sheet, with a null parent
 * because the sheet owns the root view.
 */
package app.event.participants

import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.R
import com.sytazo.app.models.Event
import com.sytazo.app.ui.event.PreviewViewModel
import app.gradient.setHapticDebouncedClick
import com.sytazo.app.libs.utils.DateUtils2
import app.ui.binding.BoosterBinding2
import app.ui.binding.ConfirmJoinBinding
import app.ui.binding.JoinDialogBinding

/**
 * Join button: asks for confirmation in a bottom sheet.
 *
 * When `event.dateLeavingLimit` is set, the sheet uses the
 * `dialog_confirm_join_with_date_limit` layout and shows the leaving-date
 * limit; otherwise it uses `dialog_confirm_join`.
 */
class JoinDialogClick(
    private val binding: BoosterBinding2,
    private val event: Event,
    private val fragment: PreviewEventFragment,
    private val viewModel: PreviewViewModel,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (event.dateLeavingLimit != null) {
            val sheet = BottomSheetDialog(fragment.requireContext())
            val sheetBinding = ConfirmJoinBinding.bind(
                LayoutInflater.from(fragment.requireContext())
                    .inflate(R.layout.dialog_confirm_join_with_date_limit, null, false),
            )
            sheet.setContentView(sheetBinding.root)

            // Formats the limit as weekday, date and time, capitalizes its first character, then
            // substitutes it into the info string resource with String.format.
            val timeLimit = DateUtils2.weekdayDateTimeFormat.format(event.dateLeavingLimit)
            val limiteStr = InterestResources.capitalizeFirst(timeLimit)
            val raw = fragment.getString(R.string.event_date_limit_popup_info)
            sheetBinding.textViewInfo.text = String.format(raw, limiteStr)

            sheetBinding.buttonJoin.setHapticDebouncedClick(
                PreviewDismissClick(binding, fragment, viewModel, event, sheet),
            )
            // Cancel here also disables the booster binding's action button, through
            // ChipClickListener kind 0, before dismissing the sheet.
            sheetBinding.buttonCancel.setOnClickListener(
                ChipClickListener(0, binding, sheet),
            )

            sheet.show()
        } else {
            val sheet = BottomSheetDialog(fragment.requireContext())
            val sheetBinding = JoinDialogBinding.bind(
                LayoutInflater.from(fragment.requireContext())
                    .inflate(R.layout.dialog_confirm_join, null, false),
            )
            sheet.setContentView(sheetBinding.root)

            val title = fragment.getString(R.string.event_join_with_title)
            sheetBinding.textViewTitle.text = title

            sheetBinding.buttonJoin.setHapticDebouncedClick(
                JoinSheetClickAction(binding, fragment, viewModel, event, sheet),
            )
            // Unlike the date-limit sheet, cancel here only dismisses and leaves the booster
            // action button enabled.
            sheetBinding.buttonCancel.setOnClickListener(
                { sheet.dismiss() },
            )

            sheet.show()
        }
    }
}
