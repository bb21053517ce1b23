/*
 * Binds each cell of the agenda's month calendar from the sheet's shared state: eventsByDate,
 * selectedDate and today's date. Only days of the shown month get events, a border and a day
 * marker. Leading and trailing days of the neighbouring months have every decoration reset. Cells
 * are recycled, so every branch has to set each view it touches.
 */
package app.event.participants

import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.MonthDayBinder
import com.sytazo.app.R
import com.sytazo.app.ui.event.AgendaBottomSheet
import java.time.LocalDate

/**
 * Draws each day of the agenda's month calendar: its number, today's and the selected day's
 * marker, and the day's events (the first event's banner when the user takes part in one). Days of
 * the neighbouring months are drawn greyed and empty.
 */
internal class CalendarDayAdapterDelegate(private val sheet: AgendaBottomSheet) : MonthDayBinder<DayViewHolder> {

    /**
     * One DayViewHolder per cell view, given the sheet so it can reach the shared state.
     */
    override fun create(view: View): DayViewHolder = DayViewHolder(sheet, view)

    override fun bind(container: DayViewHolder, data: CalendarDay) {
        // Replaces the day a recycled cell held before with the day now bound.
        container.day = data
        val binding = container.binding
        val context = binding.rootView.context
        val date = data.date
        binding.dateText.text = date.dayOfMonth.toString()
        // Only MonthDate days (2 in CalendarDay.d) show events. InDate and OutDate days take the
        // else branch.
        if (data.position == DayPosition.MonthDate) {
            val events = sheet.eventsByDate?.get(date)
            // The sheet fills in the event banner and the heart views itself, and gets the null
            // list when the day has no events.
            sheet.bindEventCard(events, binding)
            // Only the selected day gets a visible border. Every other day sets it to transparent,
            // so a border left on a recycled cell disappears.
            binding.cardContainer.strokeColor =
                context.getColor(if (date == sheet.selectedDate) R.color.colorPrimaryDark else R.color.transparent)
            // The selected day is checked before today, so when today is selected its number uses
            // the selected colour, not white.
            binding.dateText.setTextColor(
                context.getColor(
                    when (date) {
                        sheet.selectedDate -> R.color.colorPrimaryDark
                        LocalDate.now() -> R.color.whiteAnyMode
                        else -> R.color.darkGrey
                    }
                )
            )
            // The order of the cases sets priority. Today always gets the solid primary disc, even
            // when selected or busy. A selected day with no events gets the light primary disc.
            // Any other day with events keeps the view visible with a transparent tint. All
            // remaining days hide it.
            when {
                date == LocalDate.now() -> {
                    binding.selectedDayView.isVisible = true
                    binding.selectedDayView.backgroundTintList = context.getColorStateList(R.color.colorPrimary)
                }
                date == sheet.selectedDate && events.isNullOrEmpty() -> {
                    binding.selectedDayView.isVisible = true
                    binding.selectedDayView.backgroundTintList = context.getColorStateList(R.color.colorPrimary20)
                }
                !events.isNullOrEmpty() -> {
                    binding.selectedDayView.isVisible = true
                    binding.selectedDayView.backgroundTintList = context.getColorStateList(R.color.transparent)
                }
                else -> {
                    binding.selectedDayView.isVisible = false
                    // A null tint drops the tint list a recycled cell had before.
                    binding.selectedDayView.backgroundTintList = null
                }
            }
        } else {
            // A recycled cell of another month drops any pending banner load.
            Glide.with(context).clear(binding.eventImage)
            // All views the MonthDate branch can show are reset here, because the cell may have
            // shown another month's day with events before.
            binding.eventImage.background = null
            binding.heartAnimation.isVisible = false
            binding.heartImage.isVisible = false
            binding.selectedDayView.isVisible = false
            binding.cardContainer.strokeColor = context.getColor(R.color.transparent)
            // A greyed number marks these days as outside the shown month.
            binding.dateText.setTextColor(context.getColor(R.color.colorDelimiter))
        }
    }
}
