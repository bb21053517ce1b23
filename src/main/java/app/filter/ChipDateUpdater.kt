/*
 * Applies a range chosen in the date picker to the filter sheet. It checks the chip tagged custom,
 * relabels it with both days, logs the bounds and passes the raw selection to the view model. It
 * runs as the callback behind DateSelectionListener.
 */
package app.filter

import androidx.core.util.Pair
import androidx.core.view.children
import app.ui.binding.FilterSheetBinding
import com.google.android.material.chip.Chip
import com.sytazo.app.R
import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.ui.filter.FilterEventActivity
import com.sytazo.app.ui.filter.FilterEventViewModel
import logging.Logger
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Date

class ChipDateUpdater(private val activity: FilterEventActivity) : (Pair<Long, Long>) -> Unit {
    override fun invoke(selection: Pair<Long, Long>) {
        val binding = activity.binding as FilterSheetBinding
        // Every child of the date group must be a Chip or the cast throws; only the chip whose tag
        // equals the string custom changes.
        binding.chipGroupDate.children.toList().forEach { child ->
            val chip = child as Chip
            if (chip.tag == "custom") {
                chip.isChecked = true

                val fromDate = DateUtils2.formatDayMonth(Date(selection.first))
                val toDate = DateUtils2.formatDayMonth(Date(selection.second))
                chip.text = String.format(activity.getString(R.string.filter_date_custom_selected), fromDate, toDate)
            }
        }

        val start = Instant.ofEpochMilli(selection.first)
        Logger.log("date start $start")

        // Only the logged end is moved one day later; the view model gets the unshifted selection.
        val end = Instant.ofEpochMilli(selection.second).plus(1, ChronoUnit.DAYS)
        val endDate = Date.from(end)
        Logger.log("date end $endDate")

        (activity.viewModel as FilterEventViewModel?)?.setCustomDate(selection)
    }
}
